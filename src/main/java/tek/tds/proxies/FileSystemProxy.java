package tek.tds.proxies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.FileSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
* A proxy for manipulating the file system in the Tek system.
*/
public class FileSystemProxy extends AbstractGpibProxy
	implements FileSystemInterface
{

/**
* Proxy constructor.
*/
public FileSystemProxy(GpibDevice aDevice)
{
	super();
	setDevice(aDevice);
}
/**
* Throw exception based on current error status.
* @exception IOException
* @exception FileNotFoundException
*/
public void checkErrors() throws IOException,FileNotFoundException {
	int errorCode=0;

	// Drains the dispatcher's error queue. Code 256 throws FileNotFoundException, and the rest of
	// 250 to 259 throws IOException. Other codes are printed and discarded. A throw leaves any
	// later errors queued.
	while(ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError())
	{
		errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().
			readError();
		System.err.println(errorCode);

		if (256==errorCode)
			throw new FileNotFoundException();

		if((errorCode >= 250) &&(errorCode < 260))
			throw new IOException();
	}

}
/**
* Copy src file to destination.
* @exception IOException - readonly file system, file exists.
* @exception FileNotFoundException - file not found
*/

public void copy (String source,String destination)
	throws IOException,FileNotFoundException{

	getDevice().send(":FILESYSTEM:COPY \""+source+"\", "+"\""+destination+"\"" );

	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};

}
/**
* Calculates the Cyclic Redundancy Check (CRC) of a file.
*
* Returns <br>
* crc --- returned CRC of file by cyclic redundancy check algorithm.
*/
public short crc16(String path)
{

	// A missing file and an empty file both return 0, so 0 alone does not show the file was read.
	int x=0;
	short crcword=0;
	byte shifter=0;
	byte flag=0;
	ByteArrayInputStream f;

	try {
		f=read(path);
	} catch (FileNotFoundException e) {
		System.err.println("File not found exception");

		return 0;
	}

	while (-1!=(x=f.read())) {
		// Bits are fed least significant first. shifter runs 1, 2, ..., 128, and 128 << 1 narrows
		// to byte 0, which ends the loop after 8 passes.
		for(shifter=1; shifter!=0; shifter<<=1)

		{
			flag=(byte)(crcword&1);
			// crcword is a short, so >>= shifts arithmetically and bit 15 keeps its old value
			// instead of becoming 0. Any other implementation must do the same to match these
			// CRCs.
			crcword>>=1;

			if((shifter&(byte)x)!=0)
				crcword|=0x8000;

			// 0xa001 narrows to a short through the compound assignment. Only the low 16 bits
			// matter.
			if(flag!=0)
				crcword^=0xa001;
		}
	}
	return crcword;

}
/**
* Delete the specified file.
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void delete(String filepath)
	throws IOException,FileNotFoundException {

	getDevice().send(":FILESYSTEM:DELETE "+"\""+filepath+"\"");

	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};

}
/**
* Format the specified disk. Not implemented; does nothing.
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void format(String drive)
	throws IOException,FileNotFoundException{
}
/**
* Get current directory.
*/
public String getCwd()
{
	String resp;
	resp = getDevice().getReplyForQuery("FILESYSTEM:CWD?");
	// Strips the surrounding quotes. A reply shorter than two characters throws
	// StringIndexOutOfBoundsException.
	return resp.substring(1,resp.length()-1); //strip off quotes
	
}
/**
* Get state of delwarn flag. Not implemented; always reports OFF.
*/
public String getDelwarnState()
{
	String resp="OFF";
	return resp;
}
/**
* Get all file/dir names in current dir. Not implemented; returns an empty list.
*/
public Vector getDir()
{
	Vector filelist = new Vector();
	return filelist;
}
/**
* Get free space in bytes for current drive. Not implemented; always reports 0.
*/
public int getFreespace()
{
	String resp="0";
	Integer value=new Integer(resp);
	return value;
}
/**
* Get state of overwrite flag. Not implemented; always reports ON.
*/
public String getOverwriteState()
{
	String resp="ON";
	return resp;
}
/**
* Tests the CRC value of a file against a given value.
*
* Returns <br>
* TRUE if the CRC value of the file matches the CRC value sent,
* FALSE otherwise
*/
public final boolean isAppCRCValid( String path,short crc)
{

	// This loop must stay identical to crc16, since callers compare the two results. A missing
	// file returns false.
	int x=0;
	short crcword=0;
	byte shifter=0;
	byte flag=0;
	ByteArrayInputStream f;

	try {
		f=read(path);
	} catch (FileNotFoundException e) {
		System.err.println("File not found exception");

		return false;
	}

	while (-1!=(x=f.read())) {
		for(shifter=1; shifter!=0; shifter<<=1)

		{
			flag=(byte)(crcword&1);
			crcword>>=1;

			if((shifter&(byte)x)!=0)
				crcword|=0x8000;

			if(flag!=0)
				crcword^=0xa001;
		}
	}

	if (crcword!=crc) {
		System.err.println("crc=" + crcword);

		return false;
	}

	return true;
}
/**
* Make the specified directory.
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void mkdir(String dirpath)
	throws IOException,FileNotFoundException{

	getDevice().send(":FILESYSTEM:MKDIR "+"\""+dirpath+"\"");

	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};

}
/**
* Print the specified file through the specified port.
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void print(String filepath,String port)
	throws IOException,FileNotFoundException {

	// extra space is needed between PRINT and " DON'T TAKE OUT!!!
	getDevice().send("FILESYSTEM:PRINT " + "\"" + filepath + "\""+"," + port);
	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};
}
/**
* Reads the contents of a file on Tektronix storage device.
*
* Returns <br>
* InputStream containing contents of file.
*
* @exception FileNotFoundException - file not found
*/
public ByteArrayInputStream read(String filepath)
	throws FileNotFoundException {
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	byte buf[] = new byte[1024];
	int length=0;

	int saveTimeout=0;
	int sleepTime=1000;

	// The saved timeout is restored both after a read timeout and after a normal read.
	saveTimeout=getDevice().getTimeout();
	getDevice().setTimeout(GpibBus.T3s);
	
	synchronized (getDevice())
	{
			
		getDevice().send(":FILESYSTEM:READF \""+filepath+"\"");

		// drives other than hd0: get a longer wait
		if (-1==filepath.toUpperCase().indexOf("HD0:"))
			sleepTime=3000;

		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
		}

		// read until ibsta shows END or ERR
		do {

			try
			{
				// No data within the 3 s timeout is reported as FileNotFoundException.
				length = getDevice().readBytes(buf, 1024);
			}

			catch(GpibTimeoutException e)
			{
				getDevice().setTimeout(saveTimeout);

				throw new FileNotFoundException();
			}

			// The loop stops when ibsta has END (0x2000) or ERR (0x8000) set, and 0xa000 covers
			// both. A stop on ERR returns the bytes collected so far, the same as a normal end.
			buffer.write(buf,0,length);
		}
		while (0==(getDevice().getGpibBus().ibsta()&0xa000));

		getDevice().setTimeout(saveTimeout);
	}

	// The whole file is held in memory before the stream is returned.
	return new ByteArrayInputStream(buffer.toByteArray());
}
/**
* Rename oldfilepath file to newfilepath.
* @exception IOException - readonly file system, file exists.
* @exception FileNotFoundException - file not found
*/
public void rename (String oldfilepath,String newfilepath) throws
	IOException,FileNotFoundException{

	getDevice().send("FILESYSTEM:RENAME \""+oldfilepath+"\"," +
		"\""+newfilepath+"\"");

	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};
}
/**
* Remove the specified directory. must be empty.
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void rmdir(String dirpath) throws IOException,FileNotFoundException
{
		getDevice().send(":FILESYSTEM:RMDIR "+"\""+dirpath+"\"");

	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	};

}
/**
* Set current directory.
*/
public void setCwd(String dirpath)
{
	getDevice().send(":FILESYSTEM:CWD "+"\""+dirpath+"\"");
}
/**
* Set state of delwarn flag. Not implemented; does nothing.
*/
public void setDelwarnState(String state)
{
}
/**
* Set state of overwrite flag. Not implemented; does nothing.
*/
public void setOverwriteState(String state)
{
}
/**
* Verifies various filesystem commands for correctness.
*/
public void verifyProxyCommands()
{
	String aReply="";
	short crc;
	Vector dirNames;
	
	System.out.println ("Begin FileSystemProxy verification");
	ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
	registry.getScopeSystemProxy().setVerbose(false);
	
	// Needs hd0:/startup.bat to exist. The run creates hd0:/foo and removes it again.
	setCwd("hd0:");
	
	if (getCwd().equals("hd0:")) 
		System.out.println ("cwd");
	else 
		System.out.println ("cwd **FAILS");

	System.out.println ("mkdir");
	try {
		mkdir("hd0:/foo");
	} catch (Exception e) {
		System.out.println ("***Fail throws exception "+e);
	}

	System.out.println ("copy");

	try {
		copy("hd0:/startup.bat","hd0:/foo"); 
	} catch (Exception e) {
		System.out.println ("***Fail throws exception "+e);
	}

	crc=crc16("hd0:/startup.bat");

	if (!isAppCRCValid("hd0:/foo/startup.bat",crc))
		System.out.println ("verify file ***FAIL");
	else 
		System.out.println ("verify file");
		
	setCwd("hd0:/foo");
	
	try {
		dirNames = getDir();
	
		if (((String)dirNames.elementAt(0)).equals("STARTUP.BAT"))
			System.out.println ("dir");
		else 
			System.out.println ("dir **FAILS");
	
	} catch (Exception e) {
		System.out.println ("***Fail throws exception "+e);
	}

	System.out.println ("rename");

	try {
		// Relative names resolve against hd0:/foo, set as the current directory above.
		rename("startup.bat","bar");
	} catch (Exception e) {
		System.out.println ("***Fail throws exception "+e);
	}
	
	// The source file's CRC is recomputed because a rename must leave the content unchanged.
	crc=crc16("hd0:/startup.bat");
	
	if (!isAppCRCValid("hd0:/foo/bar",crc))
		System.out.println ("verify file ***FAIL");
	else 
		System.out.println ("verify file");		
	
	System.out.println ("delete");

	try {
		// The file is deleted before rmdir, since the directory must be empty.
		delete("hd0:/foo/bar");

	} catch (Exception e) {
		System.out.println ("***FAIL throws exception "+e);
	}
	
	setCwd("hd0:");

	System.out.println ("rmdir");

	try {
		rmdir("hd0:/foo");

	} catch (Exception e) {
		System.out.println ("***FAIL throws exception "+e);
	}

	System.out.println ("Freespace = " + getFreespace() + " bytes");		
	
	setDelwarnState("ON");
	aReply = getDelwarnState();
	printStringComparisonResultFor ("DelwarnState", "1", aReply);
	setDelwarnState("OFF");
	aReply = getDelwarnState();
	printStringComparisonResultFor ("DelwarnState", "0", aReply);

	setOverwriteState("ON");
	aReply = getOverwriteState();
	printStringComparisonResultFor ("OverwriteState", "1", aReply);
	setOverwriteState("OFF");
	aReply = getOverwriteState();
	printStringComparisonResultFor ("OverwriteState", "0", aReply);		
	
	System.out.println ("FileSystemProxy verification complete\n");
}
/**
* Writes data to a file on a Tektronix storage device.
*
* @exception IOException - readonly file system
* @exception FileNotFoundException - file not found
*/
public void write(String filepath,ByteArrayOutputStream data)
	throws IOException,FileNotFoundException
{
	// The monitor and lock() keep other commands from landing between the header and the data
	// bytes.
	synchronized (getDevice())
	{
		getDevice().lock(); 
		
		getDevice().setEotMode(0); // first write without EOI 
		// "#0" opens an indefinite-length block, so the end of the data transfer, not a byte
		// count, closes the block.
		getDevice().send("FILESYSTEM:WRITEFILE " + "\"" + filepath + "\", " + "#0");
		getDevice().setEotMode(1); // enable EOI 
		
		getDevice().getGpibBus().setEotMode(2);
		getDevice().getGpibBus().writeDataBytes (data.toByteArray(), data.size());
		getDevice().getGpibBus().setEotMode(1); // enable EOI
		
		getDevice().unlock();
	}
	
	try {
		checkErrors();
	} catch (FileNotFoundException e) {
		throw e;
	} catch (IOException e) {
		throw e;
	}; 	
}


}
