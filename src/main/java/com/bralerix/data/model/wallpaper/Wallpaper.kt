package com.bralerix.data.model.wallpaper

/**
 * A wallpaper of the wallpaper service (smallest form; the wallpaper area holds its fields).
 */
open class Wallpaper
