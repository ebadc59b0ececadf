/*
 * Moves waveform point data between Waveform objects and a GPIB instrument by sending text
 * commands through the device given to the constructor. Export and reset write a preamble, then a
 * "CURVE #" block header with EOT mode off, then turn EOT mode back on and write 16-bit big-endian
 * points. Import configures the transfer through the wfmpre proxy, sends CURVE?, skips the block
 * header, reads the points, and copies the scale, offset, units and point format back into the
 * waveform. Transfers run inside synchronized on the device and between lock and unlock. The
 * vertical system proxy is looked up lazily and used wherever a source's display state is read or
 * changed.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.GpibTimeoutException;
import tek.api.tds.waveform.DoubleWaveform;
import tek.api.tds.waveform.FloatWaveform;
import tek.api.tds.waveform.IntWaveform;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.Waveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformExporter;
import tek.api.tds.waveform.WaveformImportException;
import tek.api.tds.waveform.WaveformImporter;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.WfmpreSystemInterface;

/**
 *	WaveformAccessProxy
 */


public class WaveformAccessProxy extends AbstractGpibProxy implements WaveformAccessInterface {

/*
	Instance Variables
 */
	
	private final int BYTE		= 0;
	/**
	 * Type codes compared with Waveform.getDataType() in the transfer switches. A code with no
	 * case, such as BYTE, matches nothing, so no point data is written or read for it.
	 */
	private final int SHORT		= 1;
	private final int INT		= 2;
	private final int FLOAT		= 3;
	private final int DOUBLE	= 4;

	/**
	 * Null until getVerticalSystemProxy first runs. The export and reset methods declare a local
	 * of the same name that hides this field.
	 */
	private VerticalSystemInterface verticalSystemProxy;
	
/*
	Constructor
 */
	
	public WaveformAccessProxy(GpibDevice aDevice) {
		// Stores the device that getDevice returns to every method here.
		setDevice(aDevice);
	}

/**
 *	Designed for debugging: exports the waveform and prints the target, source, preamble and
 *	curve replies before and after the transfer.
 */
 
	public void debugExportWaveformFor(WaveformExporter anExporter) throws WaveformExportException {
		String sourceName		= anExporter.getDestinationName();
		Waveform theWaveform	= anExporter.getWaveform();
		int waveformDataType	= theWaveform.getDataType();
		
		String targetReply		= "";
		String sourceReply	= "";
		String wfmpreReply		= "";
		String curveReply		= "";

		String setupCommand = "";
		String targetCommand	= "";	
		
		// The lock is taken once and held across all three synchronized blocks and both prints. It
		// is released only at the end of the method.
		getDevice().lock();
	
		int curSize = 0;
		
		synchronized(getDevice()) {		

			//Doing this only for debugging.
			curSize = Integer.parseInt(getDevice().getReplyForQuery("ALLOCATE:WAVEFORM:"+sourceName+"?"));
	
			// Runs only when the reference already holds points. It reads back the first 55 points
			// in ASCII so the state before the write can be printed.
			if ( curSize > 0 ) {
				setupCommand = "DATA:SOURCE " + sourceName + ";ENCDG ASCII" + ";WIDTH 2" +
							   ";START 1;STOP 55";	
				getDevice().send(setupCommand);
						
				getDevice().send("DATA:SOURCE?");
				sourceReply = getDevice().receive();

				getDevice().send("WFMPRE?");
				wfmpreReply = getDevice().receive();
				
				getDevice().send("CURVE?");
				curveReply = getDevice().receive();				
			}
		
		}
		
		// targetReply is still empty at this print, because TARGET? is queried only in the next
		// block.
		System.out.println(
			"\nexportWavformFor(" + sourceName +")\n" +
			">Going In<" +
			"\n  Current size " + curSize + 
			"\n  TARGET? " + targetReply +
			"\n  SOURCE? " + sourceReply +
			"\n  WFMPRE? " + wfmpreReply +
			"\n  CURVE?  " + curveReply
		);

		synchronized(getDevice()) {		

			// Binary signed, two-byte points from 1 to the waveform length, so the whole waveform
			// is the write range.
			targetCommand = "DATA:TARGET " + sourceName + ";ENCDG RIBINARY" +
							";WIDTH 2" + ";START 1" + ";STOP " + theWaveform.getLength();	
			getDevice().send(targetCommand);
		
			getDevice().send("DATA:TARGET?");
			targetReply = getDevice().receive();

			// PT_OFF is -horizontalOffset/horizontalScale truncated toward zero. For example,
			// offset -0.001 and scale 0.0001 give 10. YOFF is sent as the vertical offset divided
			// by the vertical scale.
			setupCommand = 	"WFMPRE:PT_OFF " + 
							(int) (-theWaveform.getHorizontalOffset()/theWaveform.getHorizontalScale()) +
							";XINCR " + theWaveform.getHorizontalScale() +
							";XUNIT \"" + theWaveform.getHorizontalUnits() + "\"" +
							";YMULT " + theWaveform.getVerticalScale() +
							";YOFF " + theWaveform.getVerticalOffset()/theWaveform.getVerticalScale() + 
							";YUNIT \"" + theWaveform.getVerticalUnits() + "\"" + 
							";YZERO 0" + ";PT_FMT " + theWaveform.getPointFormat();
			getDevice().send(setupCommand);
		
			// EOT is off while the header is sent, so the header and the point data that follows
			// form one message.
			getDevice().setEotMode(0);

			// Builds the block header as "#", then the digit count of the byte count, then the
			// byte count. For example, 500 points are 1000 bytes, which gives "CURVE #41000".
			int hedLen = Integer.toString(theWaveform.getLength()*2).length();
			int pointCount = theWaveform.getLength();
			targetCommand = "CURVE #" + hedLen + "" + (pointCount*2);

			getDevice().send(targetCommand);		
			// EOT is turned back on before the data write, so the data write carries the end of
			// the message.
			getDevice().setEotMode(1);
		
			// Each array type goes through writeDataShorts with the waveform's length. This
			// matches the two bytes per point announced in the header.
			switch (waveformDataType) {
				case SHORT:
					getDevice().getGpibBus().writeDataShorts(((ShortWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case INT:
					getDevice().getGpibBus().writeDataShorts(((IntWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case FLOAT:
					getDevice().getGpibBus().writeDataShorts(((FloatWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case DOUBLE:
					getDevice().getGpibBus().writeDataShorts(((DoubleWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
			}

		}
		
		// Reads the reference back in ASCII after the write, so the "Comming Out" listing can be
		// compared with the earlier one.
		synchronized(getDevice()) {		

			setupCommand = "DATA:SOURCE " + sourceName + ";ENCDG ASCII" + ";WIDTH 2" +
						   ";START 1;STOP 55";	
			getDevice().send(setupCommand);
					
			getDevice().send("DATA:SOURCE?");
			sourceReply = getDevice().receive();

			getDevice().send("WFMPRE?");
			wfmpreReply = getDevice().receive();
			
			getDevice().send("CURVE?");
			curveReply = getDevice().receive();
		}

		System.out.println(
			">Comming Out<\n" +
			"  TARGET? " + targetReply +
			"\n  SOURCE? " + sourceReply +
			"\n  WFMPRE? " + wfmpreReply +
			"\n  CURVE?  " + curveReply
		);
		
		getDevice().unlock();
		
	}

	
/**
 *	Use the reference provided by the 'exporter' ...
 */
 
	public void exportWaveformFor(WaveformExporter anExporter) throws WaveformExportException {
		// Exports the whole waveform from point 1 into a reference sized to the waveform's length.
		exportWaveformFor(anExporter,1,anExporter.getWaveform().getLength());
	}

	
/**
 *	Use the reference provided by the 'exporter' ...
 *	<p>
 *	If the allocated size of the reference differs from exportLength, the reference is
 *	deleted and reallocated first.
 *
 *	<p>
 *	The raw point count in the waveform is called 'NR_PT'
 */
 
	public void exportWaveformFor(WaveformExporter anExporter, int startIndex, int exportLength) throws WaveformExportException {
		// The local verticalSystemProxy hides the field; it is filled through the lazy getter.
		GpibDevice					gpibDevice		 = getDevice();
		VerticalSystemInterface		verticalSystemProxy = getVerticalSystemProxy();

		String						sourceName		 = anExporter.getDestinationName();
		Waveform					theWaveform		 = anExporter.getWaveform();
		
		int waveformDataType = theWaveform.getDataType();

		synchronized(gpibDevice) {
			// The lock is taken inside the synchronized block and released at the end of that same
			// block.
			gpibDevice.lock();		

			String respStr =
				gpibDevice.getReplyForQuery("ALLOCATE:WAVEFORM:"+sourceName+"?");
			
			// Takes the text after the first space, so a reply with a header such as
			// "ALLOCATE:WAVEFORM:REF1 500" yields 500. With no space, indexOf gives -1 and the
			// whole reply is parsed.
			int    curSize = Integer.parseInt(respStr.substring(respStr.indexOf(' ')+1));
	
			// The reference is deleted and rebuilt only when its allocated size differs from
			// exportLength. Otherwise it is reused and only the data range below is rewritten.
			if ( curSize != exportLength ) {					
				String refPosition = ""; 
				boolean	refOn = false;

				// The display state is read before the delete; both "1" and "ON" count as
				// displayed. The position is saved so both can be sent again after the reference
				// is recreated.
				respStr = verticalSystemProxy.getSelectedStateForWaveform(sourceName);
				if ( respStr.equals("1") || respStr.equals("ON") ) {
					refOn = true;
					refPosition = 
						sourceName + ":POSITION " + gpibDevice.getReplyForQuery(sourceName + ":POSITION?");
				}
				
				gpibDevice.send("DELETE:WAVEFORM " + sourceName);
				
				gpibDevice.send("DATA:DESTINATION " + sourceName + ";START 1");
				
				// Example: offset -0.001, scale 0.0001 and startIndex 1 give ceil(10)-1+1 = 10 and
				// xzero = -0.001+10*0.0001 = 0. With startIndex 101, ptOff becomes -90.
				int ptOff = (int) Math.ceil(-theWaveform.getHorizontalOffset()/theWaveform.getHorizontalScale())-startIndex+1;
				double xzero = theWaveform.getHorizontalOffset() + ptOff*theWaveform.getHorizontalScale();
				
				// Declares NR_PT as exportLength with 2-byte, MSB-first signed binary. The
				// reference is therefore created at the full export size even though only one
				// point follows.
				String sendStr = "WFMINPRE:PT_OFF " + ptOff + ";XZERO " + xzero +
								";PT_FMT " + theWaveform.getPointFormat() + ";ENCDG BIN" + ";BN_FMT RI" + 
								";BYT_OR MSB" + ";NR_PT " + exportLength + ";BYT_NR 2";

				gpibDevice.send(sendStr);
				
				gpibDevice.setEotMode(0);
				// Header "#12" means one length digit and two data bytes, i.e. a single point.
				gpibDevice.send("CURVE #12");
				
				gpibDevice.setEotMode(1);

				// The one two-byte point is written MSB first, matching BYT_OR MSB and BYT_NR 2 in
				// the preamble.
				byte[] bytes = new byte[2];
				bytes[0] = (byte) 0x80;
				bytes[1] = (byte) 0x00;
				gpibDevice.writeBytes(bytes,2);

				// Position and selection are restored only if the reference was displayed before
				// the delete.
				if ( refOn ) {
					gpibDevice.send(refPosition);
					gpibDevice.send("SELECT:" + sourceName + " ON");
				}
				
			}
		
			// STOP is clipped to the reference size. For example, start 401, length 200 and
			// exportLength 500 give min(600, 500) = 500.
			String sendStr = "DATA:DESTINATION " + sourceName + ";START " + startIndex + ";STOP " +
				Math.min(startIndex + theWaveform.getLength()-1,exportLength);
			gpibDevice.send(sendStr);
			
			sendStr = "WFMINPRE:";
			
			// A SourceInvalidException is swallowed here, so the transfer goes on whether or not
			// the source could be turned on.
			try {
				turnOnSource(sourceName);
			} catch ( SourceInvalidException ex ) {
			}
			
			// Unlike the allocation step, ptOff has no startIndex shift here. xzero is the
			// horizontal position of point ptOff: offset -0.001 and scale 0.0001 give 10 and 0.0.
			int ptOff = (int) Math.ceil(-theWaveform.getHorizontalOffset()/theWaveform.getHorizontalScale());
			double xzero = theWaveform.getHorizontalOffset() + ptOff*theWaveform.getHorizontalScale();
			// YZERO is the negated vertical offset and YOFF is 0. The importer rebuilds the offset
			// as YOFF*YMULT-YZERO, which returns the same value, so the offset survives a round
			// trip.
			sendStr = sendStr + "PT_OFF " +	ptOff + ";XZERO " + xzero +
								";XINCR " + theWaveform.getHorizontalScale() +
								";XUNIT \"" + theWaveform.getHorizontalUnits() + "\"" +
								";YMULT " + theWaveform.getVerticalScale() +
								";YZERO " + (-theWaveform.getVerticalOffset()) +
								";YOFF " + 0 +
								";YUNIT \"" + theWaveform.getVerticalUnits() + "\"" +
								";PT_FMT " + theWaveform.getPointFormat() + 
								";ENCDG BIN" + ";BN_FMT RI" + ";BYT_OR MSB" + ";NR_PT " + theWaveform.getLength() + ";BYT_NR 2";

			gpibDevice.send(sendStr);
			
			gpibDevice.setEotMode(0);
			// Same header rule as above, but sized by the waveform's length. For example, 1000
			// points give "CURVE #42000".
			int hedLen = Integer.toString(theWaveform.getLength()*2).length();
			int pointCount = theWaveform.getLength();
			sendStr = "CURVE #" + hedLen + "" + (pointCount*2);

			gpibDevice.send(sendStr);		

	/*
		What happens if a 'short wfm' is downloaded and then delete:wfm was just called. Does the
		xfer end at the appropriate location? 
	 */		
			gpibDevice.setEotMode(1);
		
			// Only the four listed types send data; each goes through writeDataShorts.
			switch (waveformDataType) {
				case SHORT:
					gpibDevice.getGpibBus().writeDataShorts(((ShortWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case INT:
					gpibDevice.getGpibBus().writeDataShorts(((IntWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case FLOAT:
					gpibDevice.getGpibBus().writeDataShorts(((FloatWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
				case DOUBLE:
					gpibDevice.getGpibBus().writeDataShorts(((DoubleWaveform) theWaveform).getData(), theWaveform.getLength());
					break;
			}
					
			// Releases the lock taken when the transfer began.
			gpibDevice.unlock();
		}
						
	}		

	
/**
 *	getVerticalSystemProxy
 */
 
	public VerticalSystemInterface getVerticalSystemProxy() {
		// The proxy is fetched from the registry on first use and cached for later calls.
		if ( verticalSystemProxy == null ) {
			verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		}
		return verticalSystemProxy;
	}		
/**
 *	importWaveformFor
 *	<p>
 *	Use the reference provided by the 'importer' ...
 */
 
	public void importWaveformFor(WaveformImporter anImporter) throws WaveformImportException {
		try {
			// The cap of 32000000 points means no limit beyond the percentages. The catch only
			// rethrows the same exception.
			importWaveformFor(anImporter,32000000);
		} catch (WaveformImportException e) {
			throw e;
		}
			
	}			
	
/**
 *	importWaveformFor - reads the selected part of the source waveform, at most maxPoints
 *	points, into the importer's waveform.
 */

	public void importWaveformFor(WaveformImporter anImporter, int maxPoints) throws WaveformImportException {
	
		// Handles DATA and preamble settings and queries for the source being read.
		WfmpreSystemInterface wfmMgr = ScopeProxyRegistry.getRegistry().getWfmpreSystemProxy(); // for param setting/querying
	
		boolean importError = false;
		// Scratch space for the block header and the trailing bytes. The header length computed
		// below must fit in its 128 bytes.
		byte temp[] = new byte[128];
		String resp = "";
		// Preset so that the restore step has a value even if getPriority fails.
		int oldPriority = Thread.NORM_PRIORITY;
		
		String sourceName		= anImporter.getSourceName();
		Waveform theWaveform	= anImporter.getWaveform();
		int waveformDataType	= theWaveform.getDataType();
		
		synchronized(getDevice()) {
		
		// Released on both exit paths: before the throw for errors, otherwise at the end.
		getDevice().lock();

		try {
			// The thread runs at maximum priority during the transfer. The old value is restored
			// after the try whether or not the import failed.
			oldPriority = Thread.currentThread().getPriority();
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			
			} catch (Exception e)
			{System.err.println("Could not change priority \n");
			}
				
			try {
				//If the source is not on, throw exception
				if (!isSourceOn(sourceName)) {
					// This is caught by the WaveformImportException handler below. That sets
					// importError, so the caller gets a new exception after the priority is
					// restored and the device unlocked.
					throw new WaveformImportException();
				}
				
				// The range is opened to the full record first, so getNr_pt reports the whole
				// length before the percentage range is applied.
				wfmMgr.setSource(sourceName);

				// import full waveform.
				wfmMgr.setDataStart(1);
				wfmMgr.setDataStop(32000000);

				int wfmLength = wfmMgr.getNr_pt(sourceName);

				// calculate stop and start locations based on user-specified percentages of waveform.
				int stopLoc = (int)Math.round(wfmLength*anImporter.getStopPercent()/100.0);

				// Example: length 10000, start 10% and stop 50% give startLoc 1001 and stopLoc
				// 5000, i.e. 4000 points.
				int startLoc = 1+(int)Math.round(wfmLength*anImporter.getStartPercent()/100.0);

				// Caps the count at maxPoints from startLoc. For example, maxPoints 1000 makes
				// stopLoc 1001+999 = 2000.
				if (maxPoints < stopLoc-startLoc+1)
					stopLoc = startLoc+maxPoints-1;
				
				// The narrowed range decides which points the CURVE? reply carries.
				wfmMgr.setDataStart(startLoc);
				wfmMgr.setDataStop(stopLoc);
			
				// reset waveform object length
				if (theWaveform.getLength() != stopLoc-startLoc+1)
					theWaveform.setLength(stopLoc-startLoc+1); 
				
				// Set from the binary format reply and used again after the read to choose how the
				// scale and offset are stored.
				boolean isFloatingPointSrc;

				// scale and offset for obtaining waveform in externally scaled numbers
				double scale=0;
				// Used only by the floating-point path, both for the read and for the waveform
				// afterwards.
				double offset=0;
											
				//	** Estimate maxSize and minSize of the waveform in floating point units **
				//  ** from a get:immediate from the measurement subsystem.             **

				// Query the format
				String encdg = wfmMgr.getBn_Fmt();
				// A binary format reply containing "FP" selects the floating-point path.
				isFloatingPointSrc = (encdg.indexOf("FP") >= 0); // true if "FP"
				
				if (isFloatingPointSrc) {
					// The header length is the digit count of the byte count at 4 bytes per point,
					// plus 2 for "#" and the digit. For example, 4000 points are 16000 bytes, so
					// the header is 7 bytes.
					int hedLen = Integer.toString(theWaveform.getLength()*4).length()+2;

					//					Get max and min.
					MeasurementSystemInterface aMeasProxy = ScopeProxyRegistry.getRegistry().getMeasurementSystemProxy();
					// Immediate MAXIMUM and MINIMUM measurements on the source bound the values
					// used to derive the scale and offset.
					aMeasProxy.setImmediateSource1(sourceName);
					
					aMeasProxy.setImmediateType("MAXIMUM");
					double high  = aMeasProxy.getImmediateValue();
					
					aMeasProxy.setImmediateType("MINIMUM");
					double low  = aMeasProxy.getImmediateValue();
				
					// Example: high 2.0 and low -1.0 give scale 3/38400 = 7.8125e-5 and offset
					// -0.5. A flat signal gives 0, so YMULT is used instead.
					scale = (high-low)/38400;
					if (scale == 0)
						scale = wfmMgr.getYmult();
					offset = -(high+low)/2;
					
					// Floating-point points are read at 4 bytes each, matching the header size
					// above.
					wfmMgr.setWidth(4);

					// The source is checked again right before the curve query.
					if (!isSourceOn(sourceName)) {
						throw new WaveformImportException();
					}

					// After CURVE? and receiveSetup, the header bytes are read into temp so that
					// the data read starts at the first point.
					getDevice().send("CURVE?");
					getDevice().receiveSetup();
					getDevice().getGpibBus().readDataBytes(temp,hedLen);
					
					// readDataDoubles receives 1/scale and the offset along with the length for
					// each array type.
					switch (waveformDataType) {
						case SHORT:
							getDevice().getGpibBus().
								readDataDoubles(((ShortWaveform) theWaveform).getData(), 
								theWaveform.getLength(), 1/scale, offset);
							break;
						case INT:
							getDevice().getGpibBus().
								readDataDoubles(((IntWaveform) theWaveform).getData(), 
								theWaveform.getLength(), 1/scale, offset);
							break;
						case FLOAT:
							getDevice().getGpibBus().
								readDataDoubles(((FloatWaveform) theWaveform).getData(), 
								theWaveform.getLength(), 1/scale, offset);
							break;
						case DOUBLE:
							getDevice().getGpibBus().
								readDataDoubles(((DoubleWaveform) theWaveform).getData(), 
								theWaveform.getLength(), 1/scale, offset);
							break;	
					}				
					
				}
				
				else {
					// The header length uses 2 bytes per point. For example, 4000 points are 8000
					// bytes, which gives 4 digits plus 2 = 6.
					int hedLen = Integer.toString(theWaveform.getLength()*2).length()+2;		
					wfmMgr.setEncdg("RIBIN");
					wfmMgr.setWidth(2);

					if (!isSourceOn(sourceName)) {
						throw new WaveformImportException();
					}

					getDevice().send("CURVE?");
					getDevice().receiveSetup();
					getDevice().getGpibBus().readDataBytes(temp,hedLen);

					// Integer sources are read as two-byte values into each array type.
					switch (waveformDataType) {
						case SHORT:
							getDevice().getGpibBus().
								readDataShorts(((ShortWaveform) theWaveform).getData(), 
								theWaveform.getLength());
							break;
						case INT:
							getDevice().getGpibBus().
								readDataShorts(((IntWaveform) theWaveform).getData(), 
								theWaveform.getLength());
							break;
						case FLOAT:
							getDevice().getGpibBus().
								readDataShorts(((FloatWaveform) theWaveform).getData(), 
								theWaveform.getLength());
							break;
						case DOUBLE:
							getDevice().getGpibBus().
								readDataShorts(((DoubleWaveform) theWaveform).getData(), 
								theWaveform.getLength());
							break;	
					}				
					
				}
/*
	terminating character of curve? - 
 */				
				getDevice().getGpibBus().readDataBytes(temp,128);		
				// Integer sources get offset YOFF*YMULT-YZERO. For example, YMULT 0.01, YOFF 10
				// and YZERO 0.5 give 0.1-0.5 = -0.4.
				if ( isFloatingPointSrc ) {
					theWaveform.setVerticalScale(scale);
					theWaveform.setVerticalOffset(offset);
				} else {
					theWaveform.setVerticalScale(wfmMgr.getYmult());
					theWaveform.setVerticalOffset(wfmMgr.getYoff()*theWaveform.getVerticalScale() - wfmMgr.getYzero());
				}
				theWaveform.setVerticalUnits(wfmMgr.getYunit());
				theWaveform.setHorizontalScale(wfmMgr.getXincr());
				// The horizontal offset is -PT_OFF*XINCR+XZERO. PT_OFF 10, XINCR 0.0001 and XZERO
				// 0 give -0.001, the offset the exporter started from.
				theWaveform.setHorizontalOffset(-wfmMgr.getPt_off()*theWaveform.getHorizontalScale()+wfmMgr.getXzero());
				theWaveform.setHorizontalUnits(wfmMgr.getXunit());
				theWaveform.setPointFormat(wfmMgr.getPt_fmt());

			} catch ( GpibTimeoutException e ) {
				// Both a timeout and a source check failure end in a new WaveformImportException,
				// raised after the priority is restored.
				System.err.println("GpibTimeoutException occurred... no wfm transfered");
				importError = true;
			} catch ( WaveformImportException e ) {
				importError = true;
			}
		
		
			//try and restore the priority to its original value
			try { Thread.currentThread().setPriority(oldPriority);
			} catch (Exception e) {System.out.println("Could not return normal priority \n");}

			//if there was an error during import, throw the exception
			if (importError) {
				// Unlocked here because the throw skips the unlock below.
				getDevice().unlock();
				throw new WaveformImportException();
			}

			getDevice().unlock();
		}
	}
		
/**
 *	isReferenceAllocated
 */

	public boolean isReferenceAllocated(String aRefName) {
		int length = 0;
		boolean returnValue = false;
		
		// The whole reply is parsed as an integer, and any nonzero length counts as allocated.
		String resp = getDevice().getReplyForQuery("ALLOCATE:WAVEFORM:"+aRefName+"?");
		length = new Integer(resp).intValue();		
		
		if (length == 0)
			returnValue = false;
		else
			returnValue = true;
			
		return returnValue;
	}
	
	public boolean isSourceAcquired(String aSource) {
		// Matches any substring of the list after upper-casing. "ch2" gives true, and so does a
		// fragment such as "H1".
		String acqSources = "CH1 CH2 CH3 CH4";
		int stringIndex = -1;
		boolean returnValue = false;

		stringIndex = acqSources.indexOf(aSource.toUpperCase());

		if (stringIndex >= 0)
			returnValue = true;
		else
			returnValue = false;
        
		return returnValue;
	}
	
	public boolean isSourceMath(String aSource) {
		// Same substring test as isSourceAcquired, applied to the math names.
		String acqSources = "MATH1 MATH2 MATH3 MATH4";
		int stringIndex = -1;
		boolean returnValue = false;

		stringIndex = acqSources.indexOf(aSource.toUpperCase());

		if (stringIndex >= 0)
			returnValue = true;
		else
			returnValue = false;
        
		return returnValue;
	}	
	public boolean isSourceOn(String aSource) {
		VerticalSystemInterface vertProxy = getVerticalSystemProxy();
				
		// "On" means displayed according to the vertical system proxy.
		return vertProxy.isWaveformDisplayed(aSource);
	}
	
	public boolean isSourceReference(String aSource) {
		// Same substring test, applied to the reference names.
		String acqSources = "REF1 REF2 REF3 REF4";
		int stringIndex = -1;
		boolean returnValue = false;

		stringIndex = acqSources.indexOf(aSource.toUpperCase());

		if (stringIndex >= 0)
			returnValue = true;
		else
			returnValue = false;
        
		return returnValue;
	}

/**
 *	Use the reference provided by the 'exporter' ...
 */
 
	public void resetWaveformFor(WaveformExporter anExporter) throws WaveformExportException {
		// Resets the reference using the waveform's full length as exportLength.
		resetWaveformFor(anExporter,1,anExporter.getWaveform().getLength());
	}

	
/**
 *	Use the reference provided by the 'exporter' ...
 *	<p>
 *	Deletes the reference and reloads it with a single point, keeping its scales, units
 *	and, if it was displayed, its position.
 *
 *	<p>
 *	The raw point count in the waveform is called 'NR_PT'
 */
 
	public void resetWaveformFor(WaveformExporter anExporter, int startIndex, int exportLength) throws WaveformExportException {
		GpibDevice					gpibDevice		 = getDevice();
		VerticalSystemInterface		verticalSystemProxy = getVerticalSystemProxy();

		String						sourceName		 = anExporter.getDestinationName();
		Waveform					theWaveform		 = anExporter.getWaveform();
		
		int waveformDataType = theWaveform.getDataType();

			// Declared before the synchronized block; filled only if the reference is displayed.
			String refPosition = ""; 
			boolean	refOn = false;
			
		synchronized(gpibDevice) {
			gpibDevice.lock();		

			// The display state and position are captured before the delete so they can be sent
			// again afterwards.
			String respStr =
				verticalSystemProxy.getSelectedStateForWaveform(sourceName);
			if ( respStr.equals("1") || respStr.equals("ON") ) {
				refOn = true;
				refPosition = 
					sourceName + ":POSITION " + gpibDevice.getReplyForQuery(sourceName + ":POSITION?");
			}
	
			respStr =
				gpibDevice.getReplyForQuery("ALLOCATE:WAVEFORM:"+sourceName+"?");
			
			int    curSize = Integer.parseInt(respStr.substring(respStr.indexOf(' ')+1));

			gpibDevice.send("DELETE:WAVEFORM " + sourceName);
			
			// The data start is set to exportLength rather than 1.
			gpibDevice.send("DATA:DESTINATION " + sourceName + ";START " + exportLength);
			
			int ptOff = (int) Math.ceil(-theWaveform.getHorizontalOffset()/theWaveform.getHorizontalScale())-startIndex+1;
			double xzero = theWaveform.getHorizontalOffset() + ptOff*theWaveform.getHorizontalScale();
			// Keeps the waveform's XINCR, units, YMULT and point format, but zeroes PT_OFF, XZERO,
			// YZERO and YOFF and declares one point. The reference is recreated holding a single
			// point.
			String sendStr = "WFMINPRE:PT_OFF 0;XZERO 0" + 
							";XINCR " + theWaveform.getHorizontalScale() +
							";XUNIT \"" + theWaveform.getHorizontalUnits() + "\"" +
							";YZERO 0.0" +
							";YOFF 0" +
							";YMULT " + theWaveform.getVerticalScale() +
							";YUNIT \"" + theWaveform.getVerticalUnits() + "\"" +
							";PT_FMT " + theWaveform.getPointFormat() + ";ENCDG BIN" + ";BN_FMT RI" + 
							";BYT_OR MSB" + ";NR_PT 1" + ";BYT_NR 2";

			gpibDevice.send(sendStr);
			
			gpibDevice.setEotMode(0);
			// "#12" announces two data bytes, i.e. one point.
			gpibDevice.send("CURVE #12");
			
			gpibDevice.setEotMode(1);

			byte[] bytes = new byte[2];
			bytes[0] = (byte) 0x80;
			bytes[1] = (byte) 0x00;
			gpibDevice.writeBytes(bytes,2);

			// Restored only if the reference was displayed before the delete.
			if ( refOn ) {
				gpibDevice.send(refPosition);
				gpibDevice.send("SELECT:" + sourceName + " ON");
			}
					
			// Releases the lock taken at the start of the block.
			gpibDevice.unlock();
		}
						
	}		

	
/**
 *	selectSource
 */
 
	public void selectSource(String aSource) {
		VerticalSystemInterface verticalSystemProxy = getVerticalSystemProxy();
		
		// Makes the source the selected one through the vertical system proxy.
		verticalSystemProxy.setSelectControl(aSource);
	}

/**
 *	turnOffSource
 */
 
	public void turnOffSource(String aSource) {
	
		// Only a displayed source is sent the OFF state.
		if ( isSourceOn(aSource) == false ) {
			return;
		}
		
		VerticalSystemInterface verticalSystemProxy = getVerticalSystemProxy();
		verticalSystemProxy.setSelectedStateForWaveform(aSource, "OFF");
	}
	
/**
 *	turnOnSource - make sure the source turned on.
 */
 	public void turnOnSource(String aSource) throws SourceInvalidException {
		synchronized(getDevice()) {
		// The lock is released at the end of the block, or just before the exception if the event
		// check fails.
		getDevice().lock();
			// A source that is already displayed is left alone, and nothing is sent for it.
			if ( isSourceOn(aSource) == false ) {
				// The DESE mask is changed only for the duration of the turn-on and is set back to
				// the device default afterwards. *ESR? is read first so earlier status bits do not
				// affect the check after the ON command.
				getDevice().send("DESE 120");
				
				String resp = getDevice().getReplyForQuery("*ESR?");			

				VerticalSystemInterface verticalSystemProxy = getVerticalSystemProxy();
				
				verticalSystemProxy.setSelectedStateForWaveform(aSource, "ON");

				// ESR 64: drain the pending events and reactivate the application menu
				if ( getDevice().getReplyForQuery("*ESR?").equalsIgnoreCase("64") ) {
					// When ESR reads 64, EVENT?, *ESR? and EVENT? are read in turn and the
					// application menu is reactivated. resp keeps the last EVENT? reply.
					resp = getDevice().getReplyForQuery("EVENT?");
					resp = getDevice().getReplyForQuery("*ESR?");
					resp = getDevice().getReplyForQuery("EVENT?");
					getDevice().send("APPMENU ACTIVATE");
				}
				else resp = getDevice().getReplyForQuery("EVENT?");
				
				// The default DESE is restored before the event code is checked, so it is restored
				// on both outcomes.
				getDevice().send("DESE " + getDevice().getDefaultDeseValue());
				
				// A nonzero event code from the last EVENT? reply makes the source invalid.
				int errorValue = Integer.valueOf(resp).intValue();
				if ( errorValue != 0 ) {
					// Unlocked here because the throw skips the final unlock.
					getDevice().unlock();
					throw new SourceInvalidException("Source: " + aSource + " invalid. \n");
				}
			}			
		getDevice().unlock();
		}
	}

}
