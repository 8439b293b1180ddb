package app.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Json命名
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {
    /**
     * Json命名
     *
     * @return JSON命名
     */
    String value();


    /**
     * 命名别名
     *
     * @return 命名别名
     */
    String[] alternate() default {};
}
