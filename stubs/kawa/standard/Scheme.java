// Stand-in for Kawa 1.x's kawa.standard.Scheme: the Scheme language and its apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;

public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /** (apply proc list): calls proc with the list's elements as its arguments. */
  public static final ProcedureN apply = new ProcedureN() {
    @Override
    public Object apply2(Object proc, Object list) throws Throwable {
      Procedure procedure = (Procedure) proc;
      Object[] args = ((LList) list).toArray();
      switch (args.length) {
        case 0:
          return procedure.apply0();
        case 1:
          return procedure.apply1(args[0]);
        case 2:
          return procedure.apply2(args[0], args[1]);
        case 3:
          return procedure.apply3(args[0], args[1], args[2]);
        case 4:
          return procedure.apply4(args[0], args[1], args[2], args[3]);
        default:
          return procedure.applyN(args);
      }
    }
  };

  /** (proc): calls proc with no arguments. */
  public static final ProcedureN applyToArgs = new ProcedureN() {
    @Override
    public Object apply1(Object proc) throws Throwable {
      return ((Procedure) proc).apply0();
    }
  };

  public static Scheme getInstance() {
    return instance;
  }
}
