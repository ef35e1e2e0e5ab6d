package controllers

/**
 * What drives a view (app.evverio.CanDataIndicatorController is one). Its users call no member
 * through this type.
 */
interface Controller
