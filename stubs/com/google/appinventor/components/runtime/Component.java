// Stand-in for the components runtime's Component: the type of everything that fires events.
package com.google.appinventor.components.runtime;

public interface Component {
}
