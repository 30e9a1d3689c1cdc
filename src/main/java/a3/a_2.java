package a3;

// Function of no argument.
public interface a_2 {
    Object a();
}
