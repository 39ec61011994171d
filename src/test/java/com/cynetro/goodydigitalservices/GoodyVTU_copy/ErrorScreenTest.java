/*
 * Checks the screen as it opens: its designed properties after the full Robolectric lifecycle,
 * what Back does, and how events reach its handlers through EventDispatcher. Handlers are Handler
 * instances bound into the form environment under component$event names. Registrations decide
 * which names receive events.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.SimpleSymbol;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1, 2, 3 and 5: the screen opens, Back opens Screen1, events reach the screen's handlers. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
  private final error screen = Robolectric.buildActivity(error.class).setup().get();

  @Test
  public void opensWithItsDesignedProperties() {
    assertEquals("error", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    Drawable background = screen.getWindow().getDecorView().getBackground();
    assertTrue(background instanceof BitmapDrawable);
    // The background is a bitmap read from the app's assets, and the test checks its intrinsic
    // size rather than its pixels.
    assertEquals(36, background.getIntrinsicWidth());
    assertEquals(64, background.getIntrinsicHeight());
    assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // primaryColorDark and theme are private fields of Form with no getter, so they are read by
    // reflection.
    assertEquals(0xFF755145, (int) ReflectionHelpers.getField(screen, "primaryColorDark"));
    assertEquals("Classic", ReflectionHelpers.getField(screen, "theme"));
    // The screen's static field and the form-name binding both point to the created instance.
    assertSame(screen, error.error);
    assertSame(screen, screen.lookupInFormEnvironment(error.formNameSym));
  }

  @Test
  public void backOpensScreen1AndKeepsTheScreen() {
    screen.onBackPressed();
    assertEquals("com.cynetro.goodydigitalservices.GoodyVTU_copy.Screen1",
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // The screen's BackPressed handler handles the event, so Activity's own Back behaviour, which
    // would finish the screen, does not run.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void eventsReachOnlyTheComponentBoundUnderTheName() {
    Component button = new Component() {};
    Handler click = new Handler();
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Button1"), button);
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Button1$Click"), click);
    EventDispatcher.registerEventForDelegation(screen, "Button1", "Click");
    assertTrue(EventDispatcher.dispatchEvent(button, "Click", "x"));
    assertEquals(List.of(List.of("x")), click.calls);
    // A different component firing the same event matches no binding, so the handler is not called
    // and dispatch answers false.
    assertFalse(EventDispatcher.dispatchEvent(new Component() {}, "Click", "y"));
    assertEquals(1, click.calls.size());

    Component label = new Component() {};
    Handler late = new Handler();
    EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
    // Label1 is registered, but nothing is bound under that name yet, so the event goes unhandled.
    assertFalse(EventDispatcher.dispatchEvent(label, "Click"));
    // the unbound name dropped its registration: binding it later brings it no events
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Label1"), label);
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Label1$Click"), late);
    assertFalse(EventDispatcher.dispatchEvent(label, "Click"));
    assertTrue(late.calls.isEmpty());
  }

  @Test
  public void anyComponentHandlerGetsTheComponentAndWhetherTheEventWasHandled() {
    Handler any = new Handler();
    screen.addToFormEnvironment(SimpleSymbol.valueOf("any$error$BackPressed"), any);
    screen.onBackPressed();
    // The BackPressed handler handled the event, so EventDispatcher passes !handled, which is
    // FALSE, with the screen as the component.
    assertEquals(List.of(List.of(screen, Boolean.FALSE)), any.calls);
  }
}
