// Stand-in for a Firebase callback type (obfuscated mg.a_2): implemented by the app, no members called through it.
package mg;

public interface a_2 {
}
