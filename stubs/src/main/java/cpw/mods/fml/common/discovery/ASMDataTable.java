// Stand-in for FML's ASMDataTable: every annotation on classes, fields and methods of the mod class path elements.
package cpw.mods.fml.common.discovery;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {
    private final Map<String, Set<ASMData>> byAnnotation = new LinkedHashMap<>();

    public static class ASMData {
        private final URI candidate;
        private final String annotationName;
        private final String className;
        private final String objectName;
        private final Map<String, Object> annotationInfo;

        public ASMData(URI candidate, String annotationName, String className, String objectName, Map<String, Object> annotationInfo) {
            this.candidate = candidate;
            this.annotationName = annotationName;
            this.className = className;
            this.objectName = objectName;
            this.annotationInfo = annotationInfo;
        }

        /** The class path element (directory or jar) the class was read from. */
        public URI getCandidate() {
            return candidate;
        }

        public String getAnnotationName() {
            return annotationName;
        }

        public String getClassName() {
            return className;
        }

        /** The class name for a class annotation, the field name, or the method name followed by its descriptor. */
        public String getObjectName() {
            return objectName;
        }

        /** Only the values written in the class file; class values are ASM Types, enum values EnumHolders. */
        public Map<String, Object> getAnnotationInfo() {
            return annotationInfo;
        }
    }

    public void addASMData(ASMData data) {
        byAnnotation.computeIfAbsent(data.getAnnotationName(), k -> new LinkedHashSet<>()).add(data);
    }

    public Set<ASMData> getAll(String annotationName) {
        return Collections.unmodifiableSet(byAnnotation.getOrDefault(annotationName, Collections.emptySet()));
    }
}
