package a3;

// Function of one argument.
public interface l_2 {
    Object g(Object value);
}
