// Stand-in for the _COROUTINE.StringUtils helper that compiled screens call: interns symbols by name.
package _COROUTINE;

import gnu.mapping.SimpleSymbol;

public class StringUtils {
  public static SimpleSymbol string2Symbol(String name) {
    return SimpleSymbol.valueOf(name);
  }
}
