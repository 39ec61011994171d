// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: records each module class's instance.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    instances.put(instance.getClass(), instance);
  }

  public static Object instanceOf(Class<?> moduleClass) {
    return instances.get(moduleClass);
  }
}
