package com.mirotra.base.util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Small helpers over java.lang.reflect: find a class, look up one of its methods by name, return
 * type and parameter types, and invoke it.
 */
public final class Reflect {

    public static ClassRef on(Class<?> type) {
        return new ClassRef(type);
    }

    public static final class ClassRef {
        public final Class<?> type;

        ClassRef(Class<?> type) {
            this.type = type;
        }
    }

    /**
     * Looks up a public method of {@code owner} named {@code name}.
     */
    public static final class MethodLookup<T> {
        private final Class<?> owner;
        private final String name;
        private Class<?> returnType = Object.class;

        public MethodLookup(Class<?> owner, String name) {
            this.owner = owner;
            this.name = name;
        }

        /**
         * The method's return type must be assignable to {@code type}.
         */
        public MethodLookup<T> returning(Class<?> type) {
            this.returnType = type;
            return this;
        }

        /**
         * Finds the method with exactly these parameter types.
         */
        public MethodRef withParams(Class<?>... params) {
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name)
                        && Arrays.equals(method.getParameterTypes(), params)
                        && returnType.isAssignableFrom(method.getReturnType())) {
                    return new MethodRef(method);
                }
            }
            throw new IllegalArgumentException(new NoSuchMethodException(
                    owner.getName() + "." + name + Arrays.toString(params)));
        }
    }

    public static final class MethodRef {
        public final Method method;

        MethodRef(Method method) {
            this.method = method;
        }
    }

    /**
     * One call of a method; a static method is called without a receiver.
     */
    public static final class Invocation<R> {
        private final Method method;
        private final Object[] args;

        public Invocation(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @SuppressWarnings("unchecked")
        public R invoke() {
            try {
                return (R) method.invoke(null, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
