package com.prisavan.ufit;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric runner that starts the app as Android does: the manifest's content providers (androidx.startup,
 * which boots the scaffold and WorkManager) are installed before the Application is created.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Each test is a new process on a device: androidx.startup runs its initializers (the scaffold, WorkManager)
        // again for the new Application instead of keeping those of the last test.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        clear(loader, "androidx.startup.AppInitializer", "sInstance");
        clear(loader, "androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void clear(ClassLoader loader, String className, String... fields) throws ReflectiveOperationException {
        Class<?> type = Class.forName(className, false, loader);
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
