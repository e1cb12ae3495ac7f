/* Part of the Doodle stand-in (see DoodleView): what a stroke does. */
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER
}
