/* Part of the Doodle stand-in (see DoodleView): the stroke's shape; only free hand here. */
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
