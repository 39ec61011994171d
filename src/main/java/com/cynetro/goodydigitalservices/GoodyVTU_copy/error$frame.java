/*
 * Routes calls on the form's Kawa procedures to Java methods on one `error` instance, chosen by
 * each ModuleMethod's selector number. Each matchN method checks that the arguments fit a
 * selector, stages them in the CallContext, and returns 0 on success or a negative code on
 * mismatch. Each applyN method then calls the form method, casting the arguments first and turning
 * any ClassCastException into a WrongType that names the procedure and the argument position. The
 * `error` constructor creates one frame, sets `form`, and passes this frame to every ModuleMethod
 * it builds. Selectors not handled here go to the ModuleBody superclass.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class error$frame extends ModuleBody {
    /**
     * The form that every case calls into. The `error` constructor sets it right after creating
     * the frame, and every apply case dereferences it, so it must be set before any method runs.
     */
    public error form;
    
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Selectors 18–21 are the zero-argument procedures: the current-form thunk, $define, the
        // screen-init thunk and the BackPressed handler.
        switch (method.selector) {
            case 18:
                {
                    // Gives null. $define() stores this thunk as the value for
                    // *the-null-value*.
                    return null;
                }
            case 19:
                // $define has no result, so the procedure returns Values.empty, the Kawa empty
                // value.
                this.form.$define();
                return Values.empty;
            case 20:
                // Screen-init thunk. It sets the same form properties as the REPL branch of
                // error.run(CallContext). There it is wrapped in a Promise, and $define forces it
                // after the environments are built.
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.aboutScreenSym, "Error", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.accentColorSym, error.accentColorValue, error.numberTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.appNameSym, "ExampleApp", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.backgroundImageSym, "20240725_195454.jpg", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.iconSym, "20240519_062449.jpg", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.primaryColorSym, error.primaryColorValue, error.numberTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.primaryColorDarkSym, error.primaryColorDarkValue, error.numberTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.screenOrientationSym, "portrait", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.showAboutInMenuSym, Boolean.FALSE, error.booleanTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.showListsAsJsonSym, Boolean.TRUE, error.booleanTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.showNavigationBarSym, Boolean.FALSE, error.booleanTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.showOptionsMenuSym, Boolean.FALSE, error.booleanTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.showStatusBarSym, Boolean.FALSE, error.booleanTypeSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.sizingSym, "Responsive", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.splashImageSym, "20240519_094709.jpg", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.themeSym, "Classic", error.textSym);
                runtime.setAndCoerceProperty$Ex(error.formNameSym, error.titleSym, "error", error.textSym);
                // The procedure's value is whatever the last property set returns. The earlier
                // results are dropped.
                return runtime.setAndCoerceProperty$Ex(error.formNameSym, error.titleVisibleSym, Boolean.FALSE, error.booleanTypeSym);
            case 21:
                // Invoked when the form's BackPressed event is dispatched through the handler
                // bound under error$BackPressed.
                return this.form.error$BackPressed();
            default:
                return super.apply0(method);
        }
    }
    
    @Override
    public Object apply1(ModuleMethod method, Object obj) throws Throwable {
        int methodSelector = method.selector;
        // The nested switches only group the selector numbers. Any selector missing from all three
        // groups reaches super.apply1.
        switch (methodSelector) {
            case 1:
                // Returns the Java simple class name of the argument. dispatchGenericEvent uses it
                // to build handler names.
                return this.form.getSimpleName(obj);
            case 2:
                error error1 = this.form;
                Bundle bundle;
                try {
                    // A failed cast becomes WrongType("onCreate", 1, obj), so the Kawa error names
                    // the procedure and the argument position.
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                error1.onCreate(bundle);
                return Values.empty;
            case 3:
                this.form.androidLogForm(obj);
                return Values.empty;
            default:
                switch (methodSelector) {
                    case 5:
                        error error2 = this.form;
                        Symbol symbol;
                        try {
                            symbol = (Symbol) obj;
                        } catch (ClassCastException e2) {
                            throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                        }
                        // One-argument form of lookup-in-form-environment. The missing default
                        // becomes Boolean.FALSE, which is what callers test for.
                        return error2.lookupInFormEnvironment(symbol);
                    case 7:
                        error error3 = this.form;
                        Symbol symbol2;
                        try {
                            symbol2 = (Symbol) obj;
                        } catch (ClassCastException e3) {
                            throw new WrongType(e3, "is-bound-in-form-environment", 1, obj);
                        }
                        // Boxes the Java boolean so the Scheme caller gets a Boolean object.
                        return error3.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
                    default:
                        switch (methodSelector) {
                            case 12:
                                // The form methods that return void map to Values.empty so the
                                // procedure yields no value.
                                this.form.addToFormDoAfterCreation(obj);
                                return Values.empty;
                            case 13:
                                this.form.sendError(obj);
                                return Values.empty;
                            case 14:
                                this.form.processException(obj);
                                return Values.empty;
                            default:
                                return super.apply1(method, obj);
                        }
                }
        }
    }
    
    @Override
    public Object apply2(ModuleMethod method, Object obj, Object obj2) throws Throwable {
        int methodSelector = method.selector;
        // Selectors 4 and 17 are tested before the switch. The remaining two-argument selectors go
        // through the switch below.
        if (methodSelector == 4) {
            error error = this.form;
            Symbol symbol;
            try {
                symbol = (Symbol) obj;
            } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-form-environment", 1, obj);
            }
            error.addToFormEnvironment(symbol, obj2);
            return Values.empty;
        } else if (methodSelector == 17) {
            // Both arguments pass through uncast. lookupHandler converts each to a String itself.
            return this.form.lookupHandler(obj, obj2);
        } else {
            switch (methodSelector) {
                case 5:
                    error error2 = this.form;
                    Symbol symbol2;
                    try {
                        symbol2 = (Symbol) obj;
                    } catch (ClassCastException e2) {
                        throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                    }
                    // Selector 5 also serves the two-argument call, where obj2 is the default
                    // returned when the name is unbound.
                    return error2.lookupInFormEnvironment(symbol2, obj2);
                case 8:
                    error error3 = this.form;
                    Symbol symbol3;
                    try {
                        symbol3 = (Symbol) obj;
                    } catch (ClassCastException e3) {
                        throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                    }
                    error3.addToGlobalVarEnvironment(symbol3, obj2);
                    return Values.empty;
                case 9:
                    this.form.addToEvents(obj, obj2);
                    return Values.empty;
                case 11:
                    this.form.addToGlobalVars(obj, obj2);
                    return Values.empty;
                default:
                    return super.apply2(method, obj, obj2);
            }
        }
    }
    
    @Override
    public Object apply4(ModuleMethod method, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        // Starts false, so case 15 answers false unless dispatchEvent reports the event handled.
        boolean z = false;
        switch (method.selector) {
            case 10:
                // Queues a component description. The four arguments are passed on as they are,
                // and $define later reads them.
                this.form.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                // Selectors 11–14 take fewer arguments, so a four-argument call to them falls to
                // the superclass like any unknown selector.
                return super.apply4(method, obj, obj2, obj3, obj4);
            case 15:
                error error = this.form;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "dispatchEvent", 1, obj);
                }
                String str;
                try {
                    str = (String) obj2;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "dispatchEvent", 2, obj2);
                }
                String str2;
                try {
                    str2 = (String) obj3;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "dispatchEvent", 3, obj3);
                }
                Object[] objArr;
                try {
                    objArr = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // dispatchEvent returns true only when a handler ran to completion, so its result
                // passes through as a Boolean.
                if (error.dispatchEvent(component, str, str2, objArr)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 16:
                error error2 = this.form;
                Component component2;
                try {
                    component2 = (Component) obj;
                } catch (ClassCastException e8) {
                    throw new WrongType(e8, "dispatchGenericEvent", 1, obj);
                }
                String str3;
                try {
                    str3 = (String) obj2;
                } catch (ClassCastException e7) {
                    throw new WrongType(e7, "dispatchGenericEvent", 2, obj2);
                }
                try {
                    // Scheme truth rule: any value other than Boolean.FALSE counts as true. For
                    // example, Boolean.TRUE or a string both give z = true.
                    if (obj3 != Boolean.FALSE) {
                        z = true;
                    }
                } catch (ClassCastException e6) {
                    throw new WrongType(e6, "dispatchGenericEvent", 3, obj3);
                }
                Object[] objArr2;
                try {
                    objArr2 = (Object[]) obj4;
                } catch (ClassCastException e5) {
                    throw new WrongType(e5, "dispatchGenericEvent", 4, obj4);
                }
                // Generic handlers return nothing to the dispatcher, so the result is
                // Values.empty.
                error2.dispatchGenericEvent(component2, str3, z, objArr2);
                return Values.empty;
        }
    }
    
    @Override
    public int match1(ModuleMethod method, Object obj, CallContext callContext) {
        // On a match, each case stores the argument in value1, sets proc to the method and sets pc
        // to the argument count (1). The apply path then reads these fields.
        switch (method.selector) {
            case 1:
            case 3:
                callContext.value1 = obj;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 2:
                if (!(obj instanceof error)) {
                    // Returned when the type check fails; no CallContext field is written in that
                    // case.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 5:
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 6:
            default:
                // Selector 6 and every unlisted selector are left to ModuleBody.match1.
                return super.match1(method, obj, callContext);
            case 12:
            case 13:
                callContext.value1 = obj;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
            case 14:
                if (!(obj instanceof error)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = method;
                callContext.pc = 1;
                return 0;
        }
    }
    
    @Override
    public int match2(ModuleMethod method, Object obj, Object obj2, CallContext callContext) {
        // Selectors 4, 5 and 8 need a Symbol first argument, because their apply cases cast it to
        // Symbol.
        switch (method.selector) {
            case 4:
            case 5:
            case 8:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = method;
                // pc records that two arguments were staged in value1 and value2.
                callContext.pc = 2;
                return 0;
            case 6:
            case 7:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            default:
                return super.match2(method, obj, obj2, callContext);
            // These procedures take any two objects, so no type is checked.
            case 9:
            case 11:
            case 17:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = method;
                callContext.pc = 2;
                return 0;
        }
    }
    
    @Override
    public int match4(ModuleMethod method, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        // Selector 10 accepts any four values. Selectors 15 and 16 check their arguments in order,
        // and each failed check returns a code that differs by the argument position that failed.
        switch (method.selector) {
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof error)) {
                    // value1 is written only after the first check passes, so a failure leaves the
                    // later value fields unset.
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            case 16:
                if (!(obj instanceof error)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                // For selector 16 the fourth argument is staged unchecked; the apply case casts it
                // to Object[] and reports a WrongType there.
                callContext.value4 = obj4;
                callContext.proc = method;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(method, obj, obj2, obj3, obj4, callContext);
        }
    }
    
    @Override
    public int match0(ModuleMethod method, CallContext callContext) {
        // The four zero-argument selectors need no checks; pc = 0 marks that no arguments were
        // staged.
        switch (method.selector) {
            case 18:
            case 19:
            case 20:
            case 21:
                callContext.proc = method;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(method, callContext);
        }
    }
}
