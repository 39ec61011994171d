// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke: (make type arg) builds an instance with a one-argument constructor.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;

public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object type, Object arg) throws Throwable {
      Class<?> cls = type instanceof Class ? (Class<?>) type : Class.forName(type.toString());
      for (Constructor<?> constructor : cls.getConstructors()) {
        // Kawa's make takes any argument count; this only one.
        if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(arg)) {
          return constructor.newInstance(arg);
        }
      }
      throw new IllegalArgumentException("no constructor of " + cls.getName() + " takes " + arg);
    }
  };
}
