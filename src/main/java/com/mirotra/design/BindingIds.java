/*
 * Integer ids that name the four text variables the dialog binding accepts through its setter.
 */
package com.mirotra.design;

@SuppressWarnings("unused")
public final class BindingIds {
    final public static int negativeTextId = 0x00000001;
    final public static int positiveTextId = 0x00000002;
    final public static int titleId = 0x00000003;
    final public static int messageId = 0x00000004;
}
