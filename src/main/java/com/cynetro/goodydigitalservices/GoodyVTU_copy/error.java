/*
 * Defines the App Inventor screen named "error" as a Form backed by Kawa runtime procedures.
 * $define drives startup: it runs run(CallContext) to create the form and global-variable
 * environments, apply the screen properties and queue the BackPressed event. It then registers the
 * queued events, forces the after-creation thunks, builds components, evaluates the global thunks
 * and initializes each component. The add-to methods prepend to linked lists that $define later
 * walks. dispatchEvent and dispatchGenericEvent look up handlers in the form environment by symbol
 * and send handler failures to processException. The single BackPressed handler opens "Screen1".
 * Each ModuleMethod built in the constructor reaches its Java method through the shared
 * error$frame.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import _COROUTINE.StringUtils;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * @displayName error
 * @aboutScreen Error
 * @accentColor &HFF6639B7
 * @appName ExampleApp
 * @backgroundImage 20240725_195454.jpg
 * @icon 20240519_062449.jpg
 * @primaryColor &HFF9C26B0
 * @primaryColorDark &HFF755145
 * @screenOrientation portrait
 * @showAboutInMenu False
 * @showListsAsJson True
 * @showNavigationBar False
 * @showOptionsMenu False
 * @showStatusBar False
 * @sizing Responsive
 * @splashImage 20240519_094709.jpg
 * @theme Classic
 * @title error
 * @titleVisible False
*/public class error extends Form
    implements Runnable {
  /**
   * Holds the live instance. run() clears it and $define() sets it; read it only after
   * $define() has run.
   */
  public static error error;
  /**
   * Names of the form's runtime procedures. The constructor passes each one to the ModuleMethod
   * for the matching selector.
   */
  public static final SimpleSymbol lookupHandlerSym = StringUtils.string2Symbol("lookup-handler");
  
  public static final SimpleSymbol dispatchGenericEventSym = StringUtils.string2Symbol("dispatchGenericEvent");
  public static final SimpleSymbol dispatchEventSym = StringUtils.string2Symbol("dispatchEvent");
  
  
  public static final SimpleSymbol sendErrorSym = StringUtils.string2Symbol("send-error");
  
  public static final SimpleSymbol addToFormDoAfterCreationSym = StringUtils.string2Symbol("add-to-form-do-after-creation");
  
  public static final SimpleSymbol addToGlobalVarsSym = StringUtils.string2Symbol("add-to-global-vars");
  
  public static final SimpleSymbol addToComponentsSym = StringUtils.string2Symbol("add-to-components");
  
  public static final SimpleSymbol addToEventsSym = StringUtils.string2Symbol("add-to-events");
  
  public static final SimpleSymbol addToGlobalVarEnvironmentSym = StringUtils.string2Symbol("add-to-global-var-environment");
  
  public static final SimpleSymbol isBoundInFormEnvironmentSym = StringUtils.string2Symbol("is-bound-in-form-environment");
  
  public static final SimpleSymbol lookupInFormEnvironmentSym = StringUtils.string2Symbol("lookup-in-form-environment");
  
  public static final SimpleSymbol addToFormEnvironmentSym = StringUtils.string2Symbol("add-to-form-environment");
  
  public static final SimpleSymbol androidLogFormSym = StringUtils.string2Symbol("android-log-form");
  public static final SimpleSymbol getSimpleNameSym = StringUtils.string2Symbol("get-simple-name");
  /**
   * Static, yet every constructor call replaces it with a ModuleMethod bound to that instance's
   * frame. run(CallContext) wraps it in a Promise.
   */
  public static ModuleMethod screenInitThunk;
  /**
   * Static and reassigned by each constructor. $define stores it as the value thunk for
   * *the-null-value*.
   */
  public static ModuleMethod currentFormThunk;
  public static final SimpleSymbol backPressedSym = StringUtils.string2Symbol("BackPressed");
  
  /**
   * Key under which run(CallContext) binds errorBackPressedMethod, in the form environment or the
   * current one.
   */
  public static final SimpleSymbol errorBackPressedSym = StringUtils.string2Symbol("error$BackPressed");
  /**
   * Symbol for "error". It names the form environment, keys the form itself in that environment
   * and is the target of every property set.
   */
  public static final SimpleSymbol formNameSym;
  /**
   * Source position handed to callYailPrimitive by error$BackPressed, used when the runtime
   * reports the call.
   */
  public static final PairWithPosition openAnotherScreenLocation;
  public Boolean debugForm;
  public Symbol formNameSymbol;
  /**
   * Maps symbols to components, handlers and the form itself. It is created in run(CallContext),
   * and the lookup methods read it.
   */
  public Environment formEnvironment;
  /**
   * Queued (component . event) pairs, newest first. $define walks this list without reversing it.
   */
  public LList eventsToRegister;
  /**
   * Queued four-element component entries, newest first. $define reverses them into the order they
   * were added.
   */
  public LList componentsToCreate;
  /**
   * Queued (name thunk) pairs, newest first. $define reverses them and stores each thunk's result
   * in globalVarEnvironment.
   */
  public LList globalVarsToCreate;
  /**
   * Queued thunks or promises, newest first. $define reverses and forces them before it creates
   * components.
   */
  public LList formDoAfterCreation;
  /**
   * Holds the evaluated global variables, kept apart from formEnvironment.
   */
  public Environment globalVarEnvironment;
  /**
   * Each ModuleMethod below wraps one frame selector, and the constructor assigns the numbers.
   */
  public final ModuleMethod getSimpleNameMethod;
  public final ModuleMethod onCreate;
  public final ModuleMethod androidLogFormMethod;
  public final ModuleMethod addToFormEnvironmentMethod;
  public final ModuleMethod lookupInFormEnvironmentMethod;
  public final ModuleMethod isBoundInFormEnvironmentMethod;
  public final ModuleMethod addToGlobalVarEnvironmentMethod;
  public final ModuleMethod addToEventsMethod;
  public final ModuleMethod addToComponentsMethod;
  public final ModuleMethod addToGlobalVarsMethod;
  public final ModuleMethod addToFormDoAfterCreationMethod;
  public final ModuleMethod sendErrorMethod;
  public final ModuleMethod processExceptionMethod;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookupHandlerMethod;
  public final ModuleMethod defineMethod;
  public final ModuleMethod errorBackPressedMethod;
  /**
   * Property-name symbols used by the property sets. textSym, booleanTypeSym and numberTypeSym are
   * the type tags passed as the last argument.
   */
  public static final SimpleSymbol textSym = StringUtils.string2Symbol("text");
  public static final SimpleSymbol titleVisibleSym = StringUtils.string2Symbol("TitleVisible");
  public static final SimpleSymbol titleSym = StringUtils.string2Symbol("Title");
  public static final SimpleSymbol themeSym = StringUtils.string2Symbol("Theme");
  public static final SimpleSymbol splashImageSym = StringUtils.string2Symbol("SplashImage");
  public static final SimpleSymbol sizingSym = StringUtils.string2Symbol("Sizing");
  public static final SimpleSymbol showStatusBarSym = StringUtils.string2Symbol("ShowStatusBar");
  public static final SimpleSymbol showOptionsMenuSym = StringUtils.string2Symbol("ShowOptionsMenu");
  public static final SimpleSymbol showNavigationBarSym = StringUtils.string2Symbol("ShowNavigationBar");
  public static final SimpleSymbol showListsAsJsonSym = StringUtils.string2Symbol("ShowListsAsJson");
  public static final SimpleSymbol booleanTypeSym = StringUtils.string2Symbol("boolean");
  public static final SimpleSymbol showAboutInMenuSym = StringUtils.string2Symbol("ShowAboutInMenu");
  public static final SimpleSymbol screenOrientationSym = StringUtils.string2Symbol("ScreenOrientation");
  
  /**
   * These constants are assigned in the static initializer, after the declared symbols.
   */
  public static final IntNum primaryColorDarkValue;
  public static final SimpleSymbol primaryColorDarkSym;
  public static final IntNum primaryColorValue;
  public static final SimpleSymbol primaryColorSym;
  public static final SimpleSymbol iconSym;
  public static final SimpleSymbol backgroundImageSym;
  public static final SimpleSymbol appNameSym;
  public static final SimpleSymbol numberTypeSym;
  
  public static final IntNum accentColorValue;
  public static final SimpleSymbol accentColorSym;
  public static final SimpleSymbol aboutScreenSym;
  /**
   * Global-variable name that $define binds through currentFormThunk.
   */
  public static final SimpleSymbol theNullValueSym;
  /**
   * Member name that processException looks up on the exception to fetch its message.
   */
  public static final SimpleSymbol getMessageSym;
  
  /**
   * Body run once per startup through run(), called from $define. It resets all per-form state, so
   * a second call replaces the environments and empties the queues.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Any value other than Boolean.FALSE would be treated as true by Scheme-style checks.
    this.debugForm = Boolean.FALSE;
    // The form environment takes the name "error". The global environment takes
    // "error-global-vars", built by appending to the same name.
    this.formEnvironment = Environment.make(misc.symbol$To$String(formNameSym));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formNameSym), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Clears the static instance. $define sets it again only after this body returns.
    error = null;
    this.formNameSymbol = formNameSym;
    // All four queues start as the shared empty list. The add-to methods cons new cells in front,
    // so they never modify it.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = this.eventsToRegister;
    this.globalVarsToCreate = this.eventsToRegister;
    this.formDoAfterCreation = this.eventsToRegister;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    Boolean bool = Boolean.FALSE;
    // When runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not Boolean.FALSE, the properties are applied
    // at once. Otherwise the same work is queued as screenInitThunk for $define to force.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != bool) {
      runtime.setAndCoerceProperty$Ex(formNameSym, aboutScreenSym, "Error", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, accentColorSym, accentColorValue, numberTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, appNameSym, "ExampleApp", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, backgroundImageSym, "20240725_195454.jpg", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, iconSym, "20240519_062449.jpg", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, primaryColorSym, primaryColorValue, numberTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, primaryColorDarkSym, primaryColorDarkValue, numberTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, screenOrientationSym, "portrait", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, showAboutInMenuSym, bool, booleanTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, showListsAsJsonSym, Boolean.TRUE, booleanTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, showNavigationBarSym, bool, booleanTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, showOptionsMenuSym, bool, booleanTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, showStatusBarSym, bool, booleanTypeSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, sizingSym, "Responsive", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, splashImageSym, "20240519_094709.jpg", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, themeSym, "Classic", textSym);
      runtime.setAndCoerceProperty$Ex(formNameSym, titleSym, "error", textSym);
      Object ret = runtime.setAndCoerceProperty$Ex(formNameSym, titleVisibleSym, bool, booleanTypeSym);
      // The last property result goes to the caller's consumer. run() sets that consumer to
      // VoidConsumer, so the value is discarded there.
      Values.writeValues(ret, result);
    } else {
      // The Promise delays the property sets until $define forces the after-creation list.
      addToFormDoAfterCreation(new Promise(screenInitThunk));
    }
    // The same flag picks where the handler is bound: the runtime's current form environment, or
    // this form's own.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(errorBackPressedSym, this.errorBackPressedMethod);
    } else {
      addToFormEnvironment(errorBackPressedSym, this.errorBackPressedMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the first branch the event is registered at once on runtime.$Stthis$Mnform$St. In the
      // second it is queued as (error . BackPressed), which $define registers.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "error", "BackPressed");
    } else {
      addToEvents(formNameSym, backPressedSym);
    }
    runtime.initRuntime();
  }
  
  /**
   * Handler for the form's BackPressed event. It marks this form as current before calling the
   * primitive.
   */
  public Object error$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Opens the screen named "Screen1", passed as a one-element list, with
    // openAnotherScreenLocation as the source position.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openAnotherScreenLocation, "open another screen");
  }
  
  public String getSimpleName(Object component) {
    // Returns the runtime class's simple name, for example "Button" for a Button instance. A null
    // component throws NullPointerException.
    return component.getClass().getSimpleName();
  }
  
  @Override
  public void onCreate(Bundle icicle) {
    // The classic-mode setting is made before Form.onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }
  public void androidLogForm(Object message) {
    // logging is disabled
  }
  
  public void addToFormEnvironment(Symbol name, Object value) {
    // Sends a formatted description of the binding to androidLogForm before storing it. A later
    // put under the same symbol replaces the earlier value.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  /**
   * Returns Default when the environment is null or the name is unbound. For example, a null
   * environment is never asked whether the name is bound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object Default) {
    Environment env = this.formEnvironment;
    // Short-circuit order matters: a null environment is never asked whether the name is bound.
    if (env != null && env.isBound(name)) {
      return this.formEnvironment.get(name);
    }
    return Default;
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // Uses Boolean.FALSE as the default, so callers test "not found" by comparing with
    // Boolean.FALSE.
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // There is no null guard here, so formEnvironment must already be created by run(CallContext).
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Prepends, so after adding A then B the list reads ((B…) (A…)).
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentField, Object eventSupport) {
    // Stores (container type field eventSupport). $define constructs the component with the
    // container and assigns it to the field named by the third element.
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentField, eventSupport), this.componentsToCreate);
  }

  public void addToGlobalVars(Object symbol, Object value) {
    // The value is a thunk. $define calls it with no arguments and stores the result.
    this.globalVarsToCreate = lists.cons(LList.list2(symbol, value), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // $define forces each entry in the order it was added, after reversing this list.
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than converted to a string.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object exception) {
    try {
      // Calls the exception's getMessage through Kawa's named-part lookup, so the message is read
      // at run time.
      Object text = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSym));
      // Shows an alert with the message. The title is the error type for YailRuntimeError and
      // "Runtime Error" for anything else, and the button reads "End Application".
      RuntimeErrorAlert.alert(this, text == null ? null : text.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable local) {
      throw sneakyThrow(local);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    // Handlers are keyed by the name under which the component was registered, not by the object
    // itself.
    SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
    boolean handled = false;
    if (isBoundInFormEnvironment(componentSymbol)) {
      // The handler runs only if that name still maps to this exact component; otherwise the
      // result stays false and nothing is unregistered.
      if (lookupInFormEnvironment(componentSymbol) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // Arguments go to the handler as a Scheme list built from the args array.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          // Set only after the handler returns normally, so every caught exception leaves the
          // result false.
          handled = true;
        } catch (StopBlocksExecution e) {
        } catch (PermissionException e2) {
          e2.printStackTrace();
          // A PermissionException raised from this form's own PermissionNeeded event goes to
          // processException. Every other case is reported through PermissionDenied.
          boolean isForm = this == componentObject;
          if (isForm && IsEqual.apply(eventName, "PermissionNeeded"))
            processException(e2);
          else PermissionDenied(componentObject, eventName, e2.getPermissionNeeded());
        } catch (Throwable local) {
          androidLogForm(local.getMessage());
          local.printStackTrace();
          processException(local);
        }
      }
      return handled;
    }
    // The name is not bound, so this form stops delegating that event name, and the event is
    // reported as not handled.
    EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
    String simpleName = getSimpleName(componentObject);
    // The handler name comes from the class and event, for example a Button's Click looks up
    // any$Button$Click.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", simpleName, "$", eventName)));
    // Unbound names come back as Boolean.FALSE, so a missing handler is silently skipped.
    if (handler == Boolean.FALSE)
      return;
    try {
      // The handler receives the component, then a Boolean for notAlreadyHandled, then the event
      // arguments.
      Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
    } catch (StopBlocksExecution ex) {
    } catch (PermissionException e) {
      e.printStackTrace();
      boolean isForm = this == componentObject;
      if (isForm && IsEqual.apply(eventName, "PermissionNeeded"))
        processException(e);
      else PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
    } catch (Throwable local) {
      androidLogForm(local.getMessage());
      local.printStackTrace();
      processException(local);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names are passed on as null. The full event name is then turned into a symbol and
    // looked up, with Boolean.FALSE as the default.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }
  @Override
  public void $define() {
    try {
      // The Kawa language defaults are set to Scheme before any runtime procedure runs.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An ordinary Exception from run() is reported, and startup continues. Other Throwables
        // reach the outer catch and are rethrown.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // The static instance and the form's own binding are set before any component is created, so
      // later steps can find the form.
      error.error = this;
      addToFormEnvironment(formNameSym, this);
      Object eventsToRegister = this.eventsToRegister;
      // Walks the event queue newest first, registering delegation for each (component . event)
      // pair.
      while (eventsToRegister != LList.Empty) {
        Pair eventPair = (Pair) eventsToRegister;
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
        eventsToRegister = eventPair.getCdr();
      }
      try {
        // Reversed once so that creation, event setup and initialization all follow the order the
        // components were added.
        Object components = lists.reverse(this.componentsToCreate);
        // Queued after reversing components but before the globals are read, so *the-null-value*
        // joins the global pass below.
        addToGlobalVars(theNullValueSym, currentFormThunk);
        Object list = lists.reverse(this.formDoAfterCreation);
        // Each after-creation entry is forced here, including the screen-init Promise queued in
        // run(CallContext).
        while (list != LList.Empty) {
          Pair thunkPair = (Pair) list;
          misc.force(thunkPair.getCar());
          list = thunkPair.getCdr();
        }
        Object componentList = components;
        while (componentList != LList.Empty) {
          Pair pair = (Pair) componentList;
          Object componentInfo = pair.getCar();
          Object componentField = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // The container must already be bound. This holds when containers are added before their
          // children, because the list is walked in insertion order.
          Object container = lookupInFormEnvironment((Symbol) containerName);
          // The component is constructed with its container as the single argument, then stored
          // both in the named Java field and in the form environment.
          Object componentObject = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentField, componentObject);
          addToFormEnvironment((Symbol) componentField, componentObject);
          componentList = pair.getCdr();
        }
        Object list2 = lists.reverse(this.globalVarsToCreate);
        while (list2 != LList.Empty) {
          Pair pair = (Pair) list2;
          Object globalVar = pair.getCar();
          Object globalVarName = lists.car.apply1(globalVar);
          Object valueThunk = lists.cadr.apply1(globalVar);
          // Each value thunk is called only now, after all components exist, so thunks can refer
          // to components.
          addToGlobalVarEnvironment((Symbol) globalVarName, Scheme.applyToArgs.apply1(valueThunk));
          list2 = pair.getCdr();
        }
        Object componentsObjects = components;
        while (componentsObjects != LList.Empty) {
          Pair pair = (Pair) componentsObjects;
          Object nameInfo = pair.getCar();
          lists.caddr.apply1(nameInfo);
          Object eventSupport = lists.cadddr.apply1(nameInfo);
          // A Boolean.FALSE fourth element means there is no event setup for that component; any
          // other value is called as a thunk.
          if (eventSupport != Boolean.FALSE)
            Scheme.applyToArgs.apply1(eventSupport);
          componentsObjects = pair.getCdr();
        }
        Object remaining = components;
        while (remaining != LList.Empty) {
          Pair pair = (Pair) remaining;
          Object componentInfo = pair.getCar();
          Object componentField = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Initialization runs last, once every component has been created and every event thunk
          // has run.
          callInitialize(SlotGet.field.apply2(this, componentField));
          remaining = pair.getCdr();
        }
      } catch (YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is reported here. Any other Throwable from these steps is rethrown
        // unchecked below.
        processException(yailRuntimeError);
      }
    } catch (Throwable local) {
      // Lets checked exceptions escape a method that cannot declare them.
      throw sneakyThrow(local);
    }
  }

  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    // Concatenates the names of the given symbols into one new symbol. For example, symbols foo
    // and -bar give foo-bar.
    LList args = LList.makeList(argsArray, 0);
    LList list = LList.Empty;
    Object result, l = args;
    while (l != LList.Empty) {
      Pair pair;
      Object sym;
      try {
        pair = (Pair) l;
      } catch (ClassCastException e) {
        // Raised if the argument list ends in something other than a pair or the empty list.
        throw new WrongType(e, "arg0", -2, l);
      }
      l = pair.getCdr();
      sym = pair.getCar();
      Symbol s;
      try {
        s = (Symbol) sym;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, sym);
      }
      // Prepending reverses the order, so the list is reversed in place below before the strings
      // are joined.
      list = Pair.make(misc.symbol$To$String(s), list);
    }

    result = LList.reverseInPlace(list);
    // string-append is applied to the whole list of names, which gives one string.
    Object result2 = Scheme.apply.apply2(strings.string$Mnappend, result);
    CharSequence chars;
    try {
      chars = (CharSequence) result2;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, result2);
    }
    return misc.string$To$Symbol(chars);
  }
  
  public error() {
    // Registers this module with Kawa before any procedure is built.
    ModuleInfo.register(this);
    // One frame serves every ModuleMethod below; its form field points back here.
    error$frame frame = new error$frame();
    frame.form = this;
    // Each selector number here must match a case in error$frame's match and apply methods.
    this.getSimpleNameMethod = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogFormMethod = new ModuleMethod(frame, 3, androidLogFormSym, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 4, addToFormEnvironmentSym, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 5, lookupInFormEnvironmentSym, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSym, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSym, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 9, addToEventsSym, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 10, addToComponentsSym, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 11, addToGlobalVarsSym, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 12, addToFormDoAfterCreationSym, 4097);
    this.sendErrorMethod = new ModuleMethod(frame, 13, sendErrorSym, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSym, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSym, 16388);
    this.lookupHandlerMethod = new ModuleMethod(frame, 17, lookupHandlerSym, 8194);
    // Built per instance, then stored in the static field and given a source-location property.
    ModuleMethod currentFormThunk = new ModuleMethod(frame, 18, null, 0);
    currentFormThunk.setProperty("source-location", "/tmp/runtime5545949590100798423.scm:634");
    error.currentFormThunk = currentFormThunk;
    this.defineMethod = new ModuleMethod(frame, 19, "$define", 0);
    // The static screenInitThunk is also reassigned by each construction.
    error.screenInitThunk = new ModuleMethod(frame, 20, null, 0);
    this.errorBackPressedMethod = new ModuleMethod(frame, 21, errorBackPressedSym, 0);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // Output from run(CallContext) goes to VoidConsumer. The original consumer is kept so it can
    // be given back to runCleanup.
    instance.consumer = VoidConsumer.instance;
    Throwable thrown;
    try {
      run(instance);
      thrown = null;
    } catch (Throwable e) {
      thrown = e;
    }
    // Hands the caught throwable, or null, and the saved consumer to ModuleBody.runCleanup.
    ModuleBody.runCleanup(instance, thrown, consumer);
  }

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked Throwable leave without a throws clause. The
    // RuntimeException return type lets callers write "throw sneakyThrow(x)".
    throw (T) thrown;
  }

  static {
    // The static initializer assigns the final fields that need more than a one-line initializer.
    formNameSym = StringUtils.string2Symbol("error");
    // Holds the source file and position that error$BackPressed reports.
    openAnotherScreenLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1754977350273_0.5493880988359358-0/youngandroidproject/../src/com/cynetro/goodydigitalservices/GoodyVTU_copy/error.yail", 127054);
    
    // Property values are built as Kawa IntNums from int-word arrays and passed with
    // numberTypeSym.
    primaryColorDarkValue = IntNum.make( new int[] { -9088699, 0 });
    primaryColorDarkSym = StringUtils.string2Symbol("PrimaryColorDark");
    primaryColorValue = IntNum.make( new int[] { -6543696, 0 });
    primaryColorSym = StringUtils.string2Symbol("PrimaryColor");
    iconSym = StringUtils.string2Symbol("Icon");
    backgroundImageSym = StringUtils.string2Symbol("BackgroundImage");
    appNameSym = StringUtils.string2Symbol("AppName");
    numberTypeSym = StringUtils.string2Symbol("number");
    accentColorValue = IntNum.make( new int[] { -10077769, 0 });
    accentColorSym = StringUtils.string2Symbol("AccentColor");
    aboutScreenSym = StringUtils.string2Symbol("AboutScreen");
    theNullValueSym = StringUtils.string2Symbol("*the-null-value*");
    getMessageSym = StringUtils.string2Symbol("getMessage");
  }
}
