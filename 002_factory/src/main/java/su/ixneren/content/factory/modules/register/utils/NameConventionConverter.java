/*
 * Converts camelCase identifiers to lower snake_case.
 */
package su.ixneren.content.factory.modules.register.utils;

public final class NameConventionConverter {

    /**
     * Each uppercase letter after the first character becomes an underscore plus its lowercase
     * form. "myFieldName" gives "my_field_name", and "URLPath" gives "u_r_l_path". Digits and
     * other characters are copied as is, and a null input throws NullPointerException.
     */
    public static String camelToSnakeCase(String camelCaseString) {
        StringBuilder result = new StringBuilder();
        final int length = camelCaseString.length();
        for (int i = 0; i < length; i++) {
            char currentChar = camelCaseString.charAt(i);
            if (Character.isUpperCase(currentChar)) {
                // A leading capital is lowercased without an underscore, so "Name" gives "name"
                // and not "_name".
                if (i != 0) {
                    result.append("_").append(Character.toLowerCase(currentChar));
                } else {
                    result.append(Character.toLowerCase(currentChar));
                }
            } else {
                result.append(currentChar);
            }
        }
        return result.toString();
    }


    private NameConventionConverter() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
