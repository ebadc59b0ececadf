/*
 * Declares operations on the instrument file system: copy, rename, delete, mkdir, rmdir, format
 * and print. Whole files are read and written through in-memory byte streams. The current working
 * directory, a directory listing, free space, and delete-warning and overwrite states are exposed
 * as properties. isAppCRCValid checks a file against a caller-supplied 16-bit CRC of the kind
 * crc16 produces.
 */
package tek.apps.dso.proxies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.Vector;

public interface FileSystemInterface {

    public void
    copy(String from, String to) throws java.io.IOException,
    java.io.FileNotFoundException;

    /** calculate a 16 bit CRC. The scope uses the Crc-CCITT (0xFFFF)
     * algorithm. Other names for this algorithm are:
     * CRC-16-CCITT
     * ITU CRC16
     * X-25 CRC
     */
    public short
    crc16(String path);

    public void
    delete(String path) throws java.io.IOException,
    java.io.FileNotFoundException;

    public void
    format(String path) throws java.io.IOException,
    java.io.FileNotFoundException;

    public String
    getCwd();

    public String
    getDelwarnState();

    /**
     * Raw Vector, so the element type is not fixed by this signature.
     */
    public Vector
    getDir();

    public int
    getFreespace();

    public String
    getOverwriteState();

    public boolean
    isAppCRCValid(String path, short crc16);

    public void
    mkdir(String path) throws java.io.IOException,
    java.io.FileNotFoundException;

    public void
    print(String portName, String fileName) throws java.io.IOException,
    java.io.FileNotFoundException;

    /**
     * Returns the whole file as an in-memory stream and declares only FileNotFoundException,
     * unlike the other file operations.
     */
    public ByteArrayInputStream
    read(String path) throws FileNotFoundException;

    public void
    rename(String from, String to) throws java.io.IOException,
    java.io.FileNotFoundException;

    public void
    rmdir(String path) throws java.io.IOException, java.io.FileNotFoundException;

    public void
    setCwd(String newCwd);

    public void
    setDelwarnState(String state);

    public void
    setOverwriteState(String state);

    public void
    verifyProxyCommands();

    public void
    write(String path, ByteArrayOutputStream data) throws java.io.IOException,
    java.io.FileNotFoundException;}
