package android.databinding;

/**
 * The unboxing helper the data binding compiler generates for its bindings (library 1.3.1 lacks
 * it): a null value counts as zero.
 */
public class DynamicUtil {
    /**
     * A binding expression on a null Double reads 0.0 instead of throwing.
     */
    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
