// Stand-in for androidx.databinding (DataBindingUtil), not served by the Maven registry.
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Inflates a layout and builds its binding. The data binding compiler would generate a mapper
 * from layout ids to binding classes; here the class is found by name instead: layout
 * "dialog_props_info" gives "DialogPropsInfoBinding" in the package "<namespace>.databinding".
 * The binding is built by, in order: a concrete "...BindingImpl" class or the class itself with a
 * (Object component, View root) constructor, else the class's static bind(View) (view binding
 * classes).
 */
public class DataBindingUtil {
    /** The app module's namespace, where its binding classes are generated. */
    private static final String APP_NAMESPACE = "uz.a1dealer.views.activity";

    private DataBindingUtil() {}

    /** No default component is set anywhere in the app, so there is none. */
    public static Object getDefaultComponent() {
        return null;
    }

    public static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object component) {
        boolean attach = parent != null && attachToParent;
        int childrenBefore = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        // Attached, inflate returns the parent: the layout's root is the child it just added.
        View root = attach ? parent.getChildAt(childrenBefore) : view;
        return bind(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T bind(Object component, View root, int layoutId) {
        Class<?> bindingClass = findBindingClass(root.getResources(), layoutId);
        try {
            Constructor<?> constructor = componentConstructor(bindingClass);
            if (constructor != null) {
                return (T) constructor.newInstance(component, root);
            }
            if (!ViewDataBinding.class.isAssignableFrom(bindingClass)) {
                Method bind = bindingClass.getMethod("bind", View.class);
                if (Modifier.isStatic(bind.getModifiers())) {
                    return (T) bind.invoke(null, root);
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + bindingClass.getName(), e);
        }
        throw new IllegalStateException(bindingClass.getName() + " can't be instantiated: it needs "
                + "a concrete " + bindingClass.getSimpleName() + "Impl(Object, View) subclass");
    }

    private static Class<?> findBindingClass(Resources resources, int layoutId) {
        String className = toClassName(resources.getResourceEntryName(layoutId));
        Set<String> packages = new LinkedHashSet<>();
        packages.add(resources.getResourcePackageName(layoutId));
        packages.add(APP_NAMESPACE);
        ClassLoader loader = DataBindingUtil.class.getClassLoader();
        for (String pkg : packages) {
            try {
                return Class.forName(pkg + ".databinding." + className, true, loader);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new IllegalArgumentException("No binding class " + className + " for layout "
                + resources.getResourceName(layoutId) + " in " + packages);
    }

    /** "dialog_props_info" -> "DialogPropsInfoBinding". */
    private static String toClassName(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }

    private static Constructor<?> componentConstructor(Class<?> bindingClass) {
        Class<?>[] candidates = {classOrNull(bindingClass.getName() + "Impl", bindingClass),
                bindingClass};
        for (Class<?> c : candidates) {
            if (c == null || Modifier.isAbstract(c.getModifiers())
                    || !bindingClass.isAssignableFrom(c)) {
                continue;
            }
            try {
                Constructor<?> constructor = c.getDeclaredConstructor(Object.class, View.class);
                constructor.setAccessible(true);
                return constructor;
            } catch (NoSuchMethodException ignored) {
                // no component constructor on this one
            }
        }
        return null;
    }

    private static Class<?> classOrNull(String name, Class<?> near) {
        try {
            return Class.forName(name, true, near.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
