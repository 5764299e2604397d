package com.fendabex.langrui.help;

/**
 * File helpers of the screens (URLRequest, saveFile): the program's help.FileHelp.
 */
public class FileHelp extends com.garveto.hdbaiting.help.FileHelp {
}
