/*
 * Forwards calls made on a dynamic proxy in one of two modes chosen by type. Mode 0 looks the call
 * up again by name against the target's class loader and runs it on the target. Any other mode
 * stores the invoked Method on the target and returns null.
 */
package app.watchface2;

import com.facebook.ads.internal.dynamicloading.g;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final int type;
    public final Object target;

    public ProxyInvocationHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                ClassLoader targetClassLoader = obj.getClass().getClassLoader();
                try {
                    // Loading the declaring type by name through the target's loader, initialising
                    // it if needed, maps the proxy's interface onto the copy that the target uses.
                    Class<?> targetClass = Class.forName(
                            method.getDeclaringClass().getName(), true, targetClassLoader);
                    Class[] classArr = method.getParameterTypes();
                    return targetClass.getDeclaredMethod(method.getName(), classArr).invoke(obj, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the proxy's caller see the target's own exception.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException(
                            "Reflection failed for method " + method, e2);
                }
            default:
                // toString calls are ignored, and every other call overwrites field a of the
                // target.
                if (!"toString".equals(method.getName())) {
                    ((g) this.target).a = method;
                    break;
                }
                break;
        }
        return null;
    }
}
