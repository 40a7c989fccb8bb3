package headers;

/** The header row at the top of a list (it has no content of its own). */
public final class ListHeader {
}
