/*
 * Holds one sidebar entry: a title, an Int icon and a link string.
 */
package com.melvolio.makhraj.utils

data class SideBarDataModel(val title:String, val icon:Int, val link:String)
