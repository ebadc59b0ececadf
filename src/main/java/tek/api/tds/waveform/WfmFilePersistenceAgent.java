/*
 * Reads and writes a waveform as a binary file through DataInputStream and DataOutputStream, using
 * a fixed layout. The layout is an int type code, the horizontal offset and scale as doubles, the
 * horizontal units as a UTF string, the same three vertical fields, an int sample count, and then
 * the samples. save writes the samples in the width that matches the client's cached type. recall
 * reads them in the width named by the file's type code and converts each one to the client's
 * type. Both methods use the client and sourceName fields held in the parent class, so the
 * waveform and file name must be set before either is called. Each I/O failure is printed on
 * standard error and rethrown as a WaveformIOException, and the file stream is closed on every
 * path once it is open.
 */
package tek.api.tds.waveform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WfmFilePersistenceAgent extends WfmPersistenceAgent
{

/**
 * Caches the waveform's data type now, and recall and save pick their sample loops by this cached
 * value.
 */
public WfmFilePersistenceAgent(Waveform wfm, String src)
    {
        client = wfm;
        clientDataType = client.getDataType();
        sourceName = src;
    }

    /**
     * Header fields are applied to the client as soon as each one is read, so a failure partway
     * leaves the fields read so far already set on the waveform while the rest keep their old
     * values.
     */
    public void recall() throws WaveformIOException
    {
        FileInputStream fileinputstream;
        DataInputStream datainputstream;
        int fileDataType;
        int j;
        try
        {
            // FileNotFoundException is an IOException, so a missing or unopenable file lands in
            // this catch, where no stream exists yet that needs closing.
            fileinputstream = new FileInputStream(sourceName);
        }
        catch(IOException ioexception)
        {
            System.err.println("Can't open " + sourceName);
            throw new WaveformIOException();
        }
        // No buffering layer sits between the two streams, so closing fileinputstream in the
        // finally block is enough to release the file.
        datainputstream = new DataInputStream(fileinputstream);
        try
        {
        try
        {
            // The file's type code is kept aside until the header has been read: it selects the
            // inner switch below, while the client's type selects the outer one. DataInputStream
            // reads big-endian, the same order DataOutputStream writes in save.
            fileDataType = datainputstream.readInt();
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            client.setHorizontalOffset(datainputstream.readDouble());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            client.setHorizontalScale(datainputstream.readDouble());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            // readUTF expects a two-byte length followed by modified UTF-8, the form writeUTF
            // produces. With units "s" and "V" the header is 4+8+8+3+8+8+3+4 = 46 bytes.
            client.setHorizontalUnits(datainputstream.readUTF());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            client.setVerticalOffset(datainputstream.readDouble());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            client.setVerticalScale(datainputstream.readDouble());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            client.setVerticalUnits(datainputstream.readUTF());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            // The sample count is stored on the client first, and every loop below runs up to
            // client.getLength(). getData() must therefore hold at least that many elements, or
            // indexing past its end throws ArrayIndexOutOfBoundsException.
            client.setLength(datainputstream.readInt());
        }
        catch(IOException ioexception)
        {
            System.err.println("Read error on " + sourceName);
            throw new WaveformIOException();
        }
        // Samples are read in the file's data type and converted to the client's
        switch(clientDataType)
        {
        // Only the SHORT, INT, FLOAT and DOUBLE file codes have cases. Any other code, BYTE
        // included, matches nothing, so the header is applied but no samples are read. The same
        // holds when the client's cached type is none of these four.
        case INT:
            switch(fileDataType)
            {
            // A short widens to int exactly, so a stored -5 reads back as -5.
            case SHORT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((IntWaveform)client).getData()[j] = datainputstream.readShort();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case INT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((IntWaveform)client).getData()[j] = datainputstream.readInt();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            // The cast truncates toward zero, so 2.7f becomes 2 and -2.7f becomes -2. Values
            // beyond int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE, and NaN becomes 0.
            case FLOAT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((IntWaveform)client).getData()[j] = (int)datainputstream.readFloat();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case DOUBLE:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((IntWaveform)client).getData()[j] = (int)datainputstream.readDouble();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;
            }
            break;
        case FLOAT:
            switch(fileDataType)
            {
            case SHORT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((FloatWaveform)client).getData()[j] = datainputstream.readShort();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            // Ints above 2^24 may not fit a float's 24-bit significand, so 16777217 is stored as
            // 16777216.0f.
            case INT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((FloatWaveform)client).getData()[j] = datainputstream.readInt();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case FLOAT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((FloatWaveform)client).getData()[j] = datainputstream.readFloat();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            // Narrowing a double to float rounds to the nearest float, and magnitudes beyond float
            // range become infinity.
            case DOUBLE:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((FloatWaveform)client).getData()[j] = (float)datainputstream.readDouble();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;
            }
            break;
        case SHORT:
            switch(fileDataType)
            {
            case SHORT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((ShortWaveform)client).getData()[j] = datainputstream.readShort();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            // The cast keeps only the low 16 bits, so 70000 becomes 70000 - 65536 = 4464 and 32768
            // becomes -32768.
            case INT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((ShortWaveform)client).getData()[j] = (short)datainputstream.readInt();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            // A float is first converted to int, truncating toward zero and clamping, and then cut
            // to 16 bits, so 70000.9f becomes 70000 and then 4464.
            case FLOAT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((ShortWaveform)client).getData()[j] = (short)datainputstream.readFloat();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case DOUBLE:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((ShortWaveform)client).getData()[j] = (short)datainputstream.readDouble();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;
            }
            break;
        // Every source type converts to double exactly, so none of these four branches changes a
        // sample's value.
        case DOUBLE:
            switch(fileDataType)
            {
            case SHORT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((DoubleWaveform)client).getData()[j] = datainputstream.readShort();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case INT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((DoubleWaveform)client).getData()[j] = datainputstream.readInt();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case FLOAT:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((DoubleWaveform)client).getData()[j] = datainputstream.readFloat();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;

            case DOUBLE:
                for(j = 0; j < client.getLength(); j++)
                    try
                    {
                        ((DoubleWaveform)client).getData()[j] = datainputstream.readDouble();
                    }
                    catch(IOException ioexception)
                    {
                        System.err.println("Read error on " + sourceName);
                        throw new WaveformIOException();
                    }

                break;
            }
            break;
        }
        }
        finally
        {
            // Runs after a normal finish and after any WaveformIOException thrown above. A failure
            // to close is ignored, so it cannot replace that exception.
            try
            {
                fileinputstream.close();
            }
            catch(IOException ioexception) { }
        }
    }

    /**
     * Writes the fields in the same order recall reads them. The type code written is the
     * waveform's current getDataType value, while the sample loop is picked by the cached
     * clientDataType.
     */
    public void save() throws WaveformIOException
    {
        FileOutputStream fileoutputstream;
        DataOutputStream dataoutputstream;
        int i;
        try
        {
            // FileOutputStream creates or truncates the file on open, so if a later write fails
            // the file keeps only the bytes written before the failure.
            fileoutputstream = new FileOutputStream(sourceName);
        }
        catch(IOException ioexception)
        {
            System.err.println("Can't open " + sourceName);
            throw new WaveformIOException();
        }
        dataoutputstream = new DataOutputStream(fileoutputstream);
        try
        {
        try
        {
            dataoutputstream.writeInt(client.getDataType());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            dataoutputstream.writeDouble(client.getHorizontalOffset());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            dataoutputstream.writeDouble(client.getHorizontalScale());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            // writeUTF stores a two-byte length and then modified UTF-8. An encoding longer than
            // 65535 bytes raises UTFDataFormatException, which is an IOException and is reported
            // here as a write error.
            dataoutputstream.writeUTF(client.getHorizontalUnits());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            dataoutputstream.writeDouble(client.getVerticalOffset());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            dataoutputstream.writeDouble(client.getVerticalScale());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            dataoutputstream.writeUTF(client.getVerticalUnits());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        try
        {
            // The samples follow as getLength() values of 2, 4, 4 or 8 bytes each for SHORT, INT,
            // FLOAT and DOUBLE. For example, 1000 FLOAT samples add 4000 bytes after the header.
            dataoutputstream.writeInt(client.getLength());
        }
        catch(IOException ioexception)
        {
            System.err.println("Write error on " + sourceName);
            throw new WaveformIOException();
        }
        // A cached type with no case below, BYTE included, leaves the file holding only the
        // header.
        switch(clientDataType)
        {
        case SHORT:
            for(i = 0; i < client.getLength(); i++)
                try
                {
                    dataoutputstream.writeShort(((ShortWaveform)client).getData()[i]);
                }
                catch(IOException ioexception)
                {
                    System.err.println("Write error on " + sourceName);
                    throw new WaveformIOException();
                }

            break;

        case INT:
            for(i = 0; i < client.getLength(); i++)
                try
                {
                    dataoutputstream.writeInt(((IntWaveform)client).getData()[i]);
                }
                catch(IOException ioexception)
                {
                    System.err.println("Write error on " + sourceName);
                    throw new WaveformIOException();
                }

            break;

        case FLOAT:
            for(i = 0; i < client.getLength(); i++)
                try
                {
                    dataoutputstream.writeFloat(((FloatWaveform)client).getData()[i]);
                }
                catch(IOException ioexception)
                {
                    System.err.println("Write error on " + sourceName);
                    throw new WaveformIOException();
                }

            break;

        case DOUBLE:
            for(i = 0; i < client.getLength(); i++)
                try
                {
                    dataoutputstream.writeDouble(((DoubleWaveform)client).getData()[i]);
                }
                catch(IOException ioexception)
                {
                    System.err.println("Write error on " + sourceName);
                    throw new WaveformIOException();
                }

            break;
        }
        }
        finally
        {
            // DataOutputStream adds no buffer of its own, so the bytes have already reached the
            // file stream before this close. A close failure is ignored and does not reach the
            // caller.
            try
            {
                fileoutputstream.close();
            }
            catch(IOException ioexception) { }
        }
    }

    /**
     * These are constant variables, which lets them serve as case labels in the switches. They
     * hide the same-named parent fields and have the same values, from 0 for BYTE to 4 for DOUBLE.
     */
    final int BYTE = 0;
    final int SHORT = 1;
    final int INT = 2;
    final int FLOAT = 3;
    final int DOUBLE = 4;
}
