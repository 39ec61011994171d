// Stand-in for the Scheme runtime module of compiled screens: the current form, property setting and primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** TRUE only when the companion runs the screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Object $Stthis$Mnform$St;

  /** (open-another-screen name): opens the named screen from the current form. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object apply1(Object screenName) {
      ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
      return Values.empty;
    }
  };

  @Override
  public void run() {
    // the module's body has nothing left to run
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  /** Sets the property of the component bound under that name in the current form, coercing the value to the type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object target = call($Stthis$Mnform$St, "lookupInFormEnvironment", component);
    Method setter = target == Boolean.FALSE ? null : method(target, property.toString(), 1);
    Object coerced = coerce(value, type);
    if (setter == null || coerced == null) {
      throw new YailRuntimeError("Cannot set " + property + " of " + component + " to " + value, "Property Setter Error");
    }
    if (coerced instanceof Number) {
      Number number = (Number) coerced;
      coerced = setter.getParameterTypes()[0] == int.class ? (Object) number.intValue() : (Object) number.doubleValue();
    }
    invoke(setter, target, coerced);
    return Values.empty;
  }

  /** Coerces each argument to its type, then applies the procedure to them. */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, String codeBlocksName) throws Throwable {
    LList coerced = LList.Empty;
    for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      Object value = coerce(((Pair) arg).getCar(), ((Pair) type).getCar());
      if (value == null) {
        throw new YailRuntimeError("The operation " + codeBlocksName + " cannot accept the argument " + ((Pair) arg).getCar(),
            "Bad arguments to " + codeBlocksName);
      }
      coerced = Pair.make(value, coerced);
    }
    return Scheme.apply.apply2(procedure, LList.reverseInPlace(coerced));
  }

  /** The value as the type names it, or null where it cannot be. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        return value instanceof CharSequence || value instanceof Number ? value.toString() : null;
      case "number":
        return value instanceof Number ? value : null;
      case "boolean":
        return value instanceof Boolean ? value : null;
      default:
        return value;
    }
  }

  private static Method method(Object target, String name, int arity) {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == arity) {
        return method;
      }
    }
    return null;
  }

  /** Calls the target's public method of that name, as Scheme's invoke does. */
  private static Object call(Object target, String name, Object... args) throws Throwable {
    return invoke(method(target, name, args.length), target, args);
  }

  private static Object invoke(Method method, Object target, Object... args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
