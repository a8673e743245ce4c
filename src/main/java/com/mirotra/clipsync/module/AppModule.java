package com.mirotra.clipsync.module;

import com.mirotra.base.provider.BaseContentProvider;

/**
 * The app's content provider. It is created between the application's attachBaseContext and
 * onCreate and supports no operation.
 */
public class AppModule extends BaseContentProvider {
}
