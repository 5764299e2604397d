package com.fendabex.frame.file;

/**
 * File paths: the download package's FilePathHelp of the program (GetRandomFileName,
 * uriToFilepath and the rest).
 */
public class FilePathHelp extends com.garveto.hdbaiting.download.FilePathHelp {
}
