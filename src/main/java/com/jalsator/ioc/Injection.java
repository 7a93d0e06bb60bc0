package com.jalsator.ioc;

import android.content.Context;

import com.jalsator.app.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Static entry point for field injection. The injector is the one the application (a
 * {@link BaseApplication}) created; the target is handed to its inject overload for the target's
 * run-time class, or, failing that, for the nearest superclass that has one.
 */
public final class Injection
{
    private Injection()
    {
    }

    /**
     * @param context any context of the application; its application context must be a BaseApplication
     * @param target the object whose @Inject members are set
     * @throws IllegalStateException when the application has no injector yet
     * @throws IllegalArgumentException when the injector has no overload for the target's class or any superclass
     */
    public static void inject(Context context, Object target)
    {
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        IInjector injector = application.getInjector();

        if (injector == null) {
            throw new IllegalStateException("No injector: " + application.getClass().getName() + " has not created it yet");
        }

        Method method = findInjectMethod(injector.getClass(), target.getClass());

        if (method == null) {
            throw new IllegalArgumentException("No inject method for " + target.getClass().getName() + " in " + injector.getClass().getName());
        }

        try {
            method.invoke(injector, target);
        }
        catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
        catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The most specific overload wins: the target's own class is tried first, then each superclass
     * in turn. The component class Dagger generates is private, so the method is made accessible.
     */
    private static Method findInjectMethod(Class<?> injectorClass, Class<?> targetClass)
    {
        for (Class<?> type = targetClass; type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Method method = injectorClass.getMethod("inject", type);
                method.setAccessible(true);
                return method;
            }
            catch (NoSuchMethodException e) {
                // try the superclass
            }
        }

        return null;
    }
}
