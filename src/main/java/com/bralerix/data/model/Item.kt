package com.bralerix.data.model

/**
 * A row of a mixed list (themes, wallpapers, titles, ads, loading).
 */
interface Item
