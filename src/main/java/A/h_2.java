package A;

public final class h_2 {
}
