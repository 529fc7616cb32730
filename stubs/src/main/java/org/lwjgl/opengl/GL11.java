// Stand-in for LWJGL's GL11: the OpenGL 1.1 constants and calls the mods make; there is no GL context, so calls draw nothing.
package org.lwjgl.opengl;

public final class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_ALPHA_TEST = 3008;
    public static final int GL_BLEND = 3042;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_TEXTURE_MAG_FILTER = 10240;
    public static final int GL_TEXTURE_MIN_FILTER = 10241;
    public static final int GL_TEXTURE_WRAP_S = 10242;
    public static final int GL_TEXTURE_WRAP_T = 10243;
    public static final int GL_LINEAR = 9729;
    public static final int GL_REPEAT = 10497;
    public static final int GL_ALL_ATTRIB_BITS = 1048575;

    private GL11() {
    }

    /**
     * OpenGL keeps a matrix stack and flags overflow or underflow, but this empty body keeps none,
     * so unbalanced pushes and pops go unnoticed.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glColor3f(float r, float g, float b) {
    }

    public static void glColor3ub(byte r, byte g, byte b) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glColor4d(double r, double g, double b, double a) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glTexParameteri(int target, int pname, int param) {
    }

    /**
     * No display list is recorded here, so glCallList replays nothing.
     */
    public static void glNewList(int list, int mode) {
    }

    public static void glEndList() {
    }

    public static void glCallList(int list) {
    }
}
