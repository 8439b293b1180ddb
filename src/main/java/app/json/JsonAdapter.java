/*
 * Annotation that names a serialization adapter class for a type or field. It is retained at
 * runtime so it can be read by reflection, and nullSafe defaults to true.
 */
package app.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapter {

    /**
     * 序列化适配器
     *
     * @return 序列化适配器
     */
    Class<?> value();

    boolean nullSafe() default true;
}
