/*
 * Checks what the screen does when a blocks handler throws, and how its body runs in the
 * companion. Each test binds a throwing Handler into the form environment, calls the screen's
 * dispatchEvent directly and reads the latest alert that Robolectric recorded. The companion flag
 * is a static field of runtime, so the After method resets it to FALSE for the tests that follow.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;
import gnu.mapping.SimpleSymbol;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 4 and 7: failing handlers are reported; the screen loads in the companion. */
@RunWith(RobolectricTestRunner.class)
public class ErrorFailureTest {
  private final error screen = Robolectric.buildActivity(error.class).setup().get();
  private final Component button = new Component() {};

  @After
  public void leaveTheCompanion() {
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  /** Binds button under Button1, and a handler of the event that throws the failure; then fires it. */
  private boolean fire(Component source, String event, RuntimeException failure) {
    // A source equal to the screen uses the form's own name, e.g. error$PermissionNeeded; any
    // other source uses Button1, e.g. Button1$Click. Because the screen is called directly, no
    // EventDispatcher registration is needed.
    String name = source == screen ? "error" : "Button1";
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Button1"), button);
    screen.addToFormEnvironment(SimpleSymbol.valueOf(name + "$" + event), new Handler(failure));
    return screen.dispatchEvent(source, name, event, new Object[0]);
  }

  private ShadowAlertDialog alert() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void aFailingHandlerShowsTheAlertWhoseButtonEndsTheScreen() {
    // A throwing handler makes dispatchEvent answer false. A plain exception is shown under the
    // title Runtime Error, and a YailRuntimeError under its error type.
    assertFalse(fire(button, "Click", new IllegalStateException("broken")));
    assertEquals("Runtime Error", alert().getTitle().toString());
    assertEquals("broken", alert().getMessage().toString());
    fire(button, "Click", new YailRuntimeError("bad index", "Select list item"));
    assertEquals("Select list item", alert().getTitle().toString());
    assertEquals("bad index", alert().getMessage().toString());
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aPermissionFailureFiresPermissionDeniedExceptInTheFormsPermissionNeeded() {
    Handler denied = new Handler();
    screen.addToFormEnvironment(SimpleSymbol.valueOf("error$PermissionDenied"), denied);
    // This registration lets the PermissionDenied event, raised through EventDispatcher, reach
    // this screen's handler.
    EventDispatcher.registerEventForDelegation(screen, "error", "PermissionDenied");
    fire(button, "Click", new PermissionException("CAMERA"));
    // The handler gets the component, the name of the failing event and the permission, and no
    // alert is shown.
    assertEquals(List.of(Arrays.asList(button, "Click", "CAMERA")), denied.calls);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // A permission failure inside the form's own PermissionNeeded handler raises no second
    // PermissionDenied, so the count stays at one. An alert naming the permission appears instead.
    fire(screen, "PermissionNeeded", new PermissionException("CAMERA"));
    assertEquals(1, denied.calls.size());
    assertTrue(alert().getMessage().toString().contains("CAMERA"));
  }

  @Test
  public void stopBlocksExecutionStopsQuietly() {
    assertFalse(fire(button, "Click", new StopBlocksExecution()));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void inTheCompanionTheBodyAppliesAtOnceToTheCurrentForm() throws Throwable {
    screen.setTitle("changed");
    // Removing the registration first shows that running the loaded body registers BackPressed
    // again, so the Back press below reaches the handler.
    EventDispatcher.unregisterEventForDelegation(screen, "error", "BackPressed");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = screen;
    // This second instance is made without the activity lifecycle. In the companion its run
    // applies the title and handlers to the current form rather than to itself.
    error loaded = new error();
    loaded.run();
    assertEquals("error", screen.getTitle().toString());
    assertSame(loaded.errorBackPressedMethod, screen.lookupInFormEnvironment(error.errorBackPressedSym));
    screen.onBackPressed();
    assertEquals("com.cynetro.goodydigitalservices.GoodyVTU_copy.Screen1",
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    loaded.sendErrorMethod.apply1("lost the companion");
    loaded.sendErrorMethod.apply1(null);
    // pendingErrors is static and shared by every test, so only its last two entries are compared;
    // a null message is kept as null.
    List<String> sent = RetValManager.pendingErrors;
    assertEquals(Arrays.asList("lost the companion", null), sent.subList(sent.size() - 2, sent.size()));
  }
}
