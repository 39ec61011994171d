// Stand-in for the components runtime's RetValManager: keeps the errors for the companion, which does not run here.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager {
  /** The errors, oldest first, that the companion would take. */
  public static final List<String> pendingErrors = new ArrayList<>();

  public static void sendError(String error) {
    pendingErrors.add(error);
  }
}
