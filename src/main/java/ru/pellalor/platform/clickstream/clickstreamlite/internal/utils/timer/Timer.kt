package ru.pellalor.platform.clickstream.clickstreamlite.internal.utils.timer

/**
 * The clickstream's send timer as its scheduler sees it. The one timer there is, RunnableHandler,
 * runs each tick as the runnable registered under the message's code, so the type asks for
 * nothing beyond being that handler.
 */
internal interface Timer
