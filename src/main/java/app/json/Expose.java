package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether a field is serialized or deserialized as part of the
 * Json representation of the containing object.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Expose {
    /**
     * If {@code true}, this field is serialized to the output JSON.
     */
    boolean serialize() default true;

    /**
     * If {@code true}, this field is deserialized from the input JSON.
     */
    boolean deserialize() default true;
}
