// Stand-in for a library callback interface (obfuscated t8.g) that UiCallbackHandler declares; none of its methods is
// called from the app.
package t8;

public interface g {
}
