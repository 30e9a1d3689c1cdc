package x1;

public abstract class Y0 {
}
