/*
 * Does the low-level file I/O behind FileUtil: copying content from a Uri into a path over NIO
 * channels, writing a string to a file with a chosen charset, and reading a whole file back as a
 * string. Each method opens its own streams. CopyTo and SaveString report failure by returning
 * false and printing the stack trace, while getString throws IOException to its caller.
 */
package com.garveto.hdbaiting.help;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

/**
 * 下边代码中用到的Buffer都是Java.Nio
 */
class FileHandle {
	
	/**
	 * Copies through a 1024-byte direct buffer, returning true once the input channel reads no
	 * more bytes and false on IOException.
	 */
	public static boolean CopyTo(Context the_this,Uri from_uri, String to_path)
	{
		FileInputStream from =null;
		FileOutputStream to = null;
		FileChannel in = null;
	    FileChannel out = null;
	    try {    
	        from = (FileInputStream)the_this.getContentResolver().openInputStream(from_uri);    
	        in = from.getChannel();    
	        File temp = new File(to_path);
	        if(!temp.exists() && temp.isDirectory()){
	        	temp.delete();
	        	temp.createNewFile();
	        }
	        to = new FileOutputStream(temp);    
	        out = to.getChannel();    
	        ByteBuffer buffer=ByteBuffer.allocateDirect(1024);
	        while(in.read(buffer)>0)
	        {
	        	// flip makes the bytes just read available to write; clear resets the buffer so
	        	// the next read fills it from the start.
	        	buffer.flip();
	        	out.write(buffer);
	        	buffer.clear();
	        }
	        buffer.clear();
	        return true;
	    } catch(IOException ioe)     
	    {    
	        ioe.printStackTrace();
	    } finally {
	    	if(to!=null)
	    	{
		    	try {
					to.flush();
					out.close();
		    		to.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
	    		try {
					if(in!=null)
						in.close();
					if(from!=null)
						from.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    }
		return false;
	}

	public static boolean SaveString(String json,String directory,String fileName,Charset charset,boolean append)
	{
		BufferedWriter writer=null;
		FileOutputStream file=null;
		try {
			
			// The directory is made first; a plain file with that name is deleted so mkdirs can
			// create the folder.
			File dir=new File(directory);
			if(!dir.exists() || !dir.isDirectory())
			{
				dir.delete();dir.mkdirs();
			}
			
			String path=dir.getPath()+File.separator+fileName;
			File temp=new File(path);
			// With append true the existing file is deleted and recreated, so json replaces the
			// old content; with false, the stream below, opened in append mode, adds json after
			// it.
			if(append)
			{
				temp.delete();
				// If createNewFile returns false, the write stops and the method returns false.
				if(!temp.createNewFile())
					return false;
			}
			file=new FileOutputStream(temp,true);
			writer=new BufferedWriter(new OutputStreamWriter(file,charset));
			writer.append(json);
			writer.flush();
			return true;
		} catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally {
			if(writer!=null)
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			if(file!=null)
				try {
					file.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	/**从手机中取出文件内容*/
	static public String getString(String filePathName,Charset charset) throws IOException{
		// Throws FileNotFoundException for a missing path or a directory, then reads the text in
		// 1024-char chunks.
		File file=new File(filePathName);
		if(!file.exists() || file.isDirectory()){
			throw new FileNotFoundException("没有找到文件");
		}
		FileInputStream in = new FileInputStream(file);
		BufferedReader buffer = new BufferedReader(new InputStreamReader(in, charset));
		StringBuilder sb=new StringBuilder();
		char[] buf=new char[1024];
		int n;
		while((n=buffer.read(buf))!=-1){
			sb.append(buf,0,n);
		}
		
		try {
			buffer.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
