package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import gnu.mapping.ProcedureN;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A blocks handler for tests: records the arguments of each call, then throws failure if one is set. */
class Handler extends ProcedureN {
  final List<List<Object>> calls = new ArrayList<>();
  RuntimeException failure;

  Handler() {
  }

  Handler(RuntimeException failure) {
    this.failure = failure;
  }

  @Override
  public Object applyN(Object[] args) {
    // The call is recorded before the failure is thrown, so tests can count calls to failing
    // handlers.
    calls.add(Arrays.asList(args));
    if (failure != null) {
      throw failure;
    }
    return null;
  }
}
