/*
 * Checks the Scheme-callable procedure objects that the screen exposes. Each one's apply call is
 * routed through a module frame to the matching screen method, and arguments of the wrong type
 * raise Kawa's WrongType. The frame's match hooks answer the codes a caller checks before
 * applying. The last test covers symbolAppend, which joins symbol names into one interned symbol.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Component;
import gnu.expr.ModuleBody;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 6 and 8: the form's procedures for Scheme callers, and symbolAppend. */
@RunWith(RobolectricTestRunner.class)
public class ErrorProceduresTest {
  private final error screen = Robolectric.buildActivity(error.class).setup().get();
  private final SimpleSymbol name = SimpleSymbol.valueOf("Label1");

  @Test
  public void eachProcedureReachesItsMethodThroughTheFrame() throws Throwable {
    assertEquals("error", screen.getSimpleNameMethod.apply1(screen));
    screen.addToFormEnvironmentMethod.apply2(name, "label");
    assertEquals("label", screen.lookupInFormEnvironmentMethod.apply1(name));
    assertEquals(Boolean.TRUE, screen.isBoundInFormEnvironmentMethod.apply1(name));
    SimpleSymbol unbound = SimpleSymbol.valueOf("Nothing");
    // An unbound name looks up as FALSE, or as the default when one is passed as a second
    // argument.
    assertEquals(Boolean.FALSE, screen.lookupInFormEnvironmentMethod.apply1(unbound));
    assertEquals("none", screen.lookupInFormEnvironmentMethod.apply2(unbound, "none"));
    assertEquals(Boolean.FALSE, screen.isBoundInFormEnvironmentMethod.apply1(unbound));
    screen.addToGlobalVarEnvironmentMethod.apply2(name, 7);
    assertEquals(7, screen.globalVarEnvironment.get(name));
    screen.addToEventsMethod.apply2(name, "Click");
    // eventsToRegister is a Scheme list of pairs, and the cdr of the first entry is the event
    // name.
    assertEquals("Click", ((Pair) ((Pair) screen.eventsToRegister).getCar()).getCdr());
    screen.addToComponentsMethod.apply4("error", "Label", name, Boolean.FALSE);
    // Each component entry is itself a list, whose second item is the component type passed as
    // apply4's second argument.
    assertEquals("Label", ((Pair) ((Pair) ((Pair) screen.componentsToCreate).getCar()).getCdr()).getCar());
    screen.addToGlobalVarsMethod.apply2(name, "thunk");
    assertSame(name, ((Pair) ((Pair) screen.globalVarsToCreate).getCar()).getCar());
    screen.addToFormDoAfterCreationMethod.apply1("later");
    assertEquals("later", ((Pair) screen.formDoAfterCreation).getCar());
    // Handlers are looked up by form name and event name, which gives back the same procedure
    // object the screen holds.
    assertSame(screen.errorBackPressedMethod, screen.lookupHandlerMethod.apply2("error", "BackPressed"));

    screen.androidLogFormMethod.apply1("logged nowhere");
    assertNull(error.currentFormThunk.apply0());
    // The screen-init thunk and define each apply the designed title again, and the setTitle calls
    // before them make that visible.
    screen.setTitle("changed");
    error.screenInitThunk.apply0();
    assertEquals("error", screen.getTitle().toString());
    screen.setTitle("changed");
    assertSame(Values.empty, screen.defineMethod.apply0());
    assertEquals("error", screen.getTitle().toString());

    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen, "error", "BackPressed", new Object[0]));
    // The dispatch above already started Screen1, so clearing it lets the next check see only the
    // activity started by the direct call.
    shadowOf(screen).clearNextStartedActivities();
    screen.errorBackPressedMethod.apply0();
    assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith(".Screen1"));
    Handler any = new Handler();
    screen.addToFormEnvironment(SimpleSymbol.valueOf("any$error$Click"), any);
    // An any-component handler gets the component, the notAlreadyHandled flag and then the event's
    // arguments.
    screen.dispatchGenericEvent.apply4(screen, "Click", Boolean.TRUE, new Object[] {"x"});
    assertEquals(List.of(List.of(screen, Boolean.TRUE, "x")), any.calls);
    screen.processExceptionMethod.apply1(new IllegalStateException("shown"));
    assertEquals("shown", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void anArgumentOfTheWrongTypeRaisesWrongType() {
    WrongType lookup = assertThrows(WrongType.class, () -> screen.lookupInFormEnvironmentMethod.apply1("Label1"));
    // The message names the argument's position, its value and the procedure.
    assertTrue(lookup.getMessage(), lookup.getMessage().contains("#1 (Label1) to 'lookup-in-form-environment'"));
    WrongType dispatch = assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen, "error", 3, new Object[0]));
    assertTrue(dispatch.getMessage(), dispatch.getMessage().contains("#3 (3) to 'dispatchEvent'"));
    assertThrows(WrongType.class, () -> screen.onCreate.apply1("not a bundle"));
  }

  @Test
  public void theMatchHooksAnswerAsWritten() {
    // The frame that holds the match hooks for the screen's procedures is reached through a
    // procedure's module field.
    ModuleBody frame = screen.getSimpleNameMethod.module;
    CallContext context = new CallContext();
    // A hook answers 0 when the arguments fit and stores them in the context, as value1 shows. A
    // string where a symbol is wanted gives a negative code.
    assertEquals(-786431, frame.match1(screen.lookupInFormEnvironmentMethod, "Label1", context));
    assertEquals(0, frame.match1(screen.lookupInFormEnvironmentMethod, name, context));
    assertSame(name, context.value1);
    assertEquals(0, frame.match0(screen.errorBackPressedMethod, context));
    assertEquals(-786431, frame.match2(screen.addToFormEnvironmentMethod, "Label1", 1, context));
    Component label = new Component() {};
    assertEquals(0, frame.match4(screen.dispatchEvent, screen, label, "Label1", "Click", context));
    assertEquals(-786428, frame.match4(screen.dispatchEvent, screen, label, "Label1", 4, context));
    // Asking a hook about a method of another arity also gives a negative code.
    assertTrue(frame.match1(screen.addToFormEnvironmentMethod, name, context) < 0);
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    assertSame(SimpleSymbol.valueOf("abc"), error.symbolAppend(new Object[] {SimpleSymbol.valueOf("a"), SimpleSymbol.valueOf("bc")}));
    assertSame(SimpleSymbol.valueOf(""), error.symbolAppend(new Object[0]));
    // Any argument that is not a symbol fails in the symbol->string conversion with WrongType.
    WrongType wrong = assertThrows(WrongType.class, () -> error.symbolAppend(new Object[] {SimpleSymbol.valueOf("a"), "b"}));
    assertTrue(wrong.getMessage(), wrong.getMessage().contains("'symbol->string'"));
  }
}
