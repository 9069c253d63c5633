/*
 * Holds an immutable item with an id, a title, two icon numbers and optional extra text, compared
 * by value across all five properties.
 */
package com.telvenor.android.model

class SettingMenuItem(val id: Int, val title: String, val icon: Int, val extra: String? = "", val rightIcon: Int? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingMenuItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (extra != other.extra) return false
        if (rightIcon != other.rightIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id itself and adds icon as a raw Int. For id 1 and title "a", the
        // first step gives 31 * 1 + 97 = 128. A null extra or rightIcon adds 0.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + icon
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingMenuItem(id=$id, title=$title, icon=$icon, extra=$extra, rightIcon=$rightIcon)"
    }
}
