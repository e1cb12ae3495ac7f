/* Part of the Doodle stand-in (see cn.hzw.doodle.DoodleView). */
package cn.hzw.doodle.core;

public interface IDoodle {
    void save();
}
