/*
 * ContextListener casts the activity's component to this and calls it once.
 */
package app.editdata.hilt;

public interface ActivityReadyCallback {
  void onActivityReady();
}
