/*
 * Translates save, recall and delete operations for setups, waveforms, acquisition data and image
 * histograms into text commands sent to the GPIB device given to the constructor. Most file-based
 * commands are followed by checkFileErrors, which drains the error queue of the registry's event
 * dispatcher proxy and turns certain codes into exceptions. Deletions use checkErrors instead,
 * which also prints each code to stderr. Numbered setup saves and recalls, factory recall and the
 * file-format setter send without checking errors. The allocation methods do nothing, and
 * verifyProxyCommands runs a fixed sequence against the instrument and prints the outcome of each
 * step.
 */
package tek.tds.proxies;

import java.io.FileNotFoundException;
import java.io.IOException;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.SaveRecallSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * This proxy is used to abstract the save/recall communication with the scope.
 */

public class SaveRecallSystemProxy extends AbstractGpibProxy implements SaveRecallSystemInterface {

  /**
   * Stores the device that every command in this proxy is sent to through getDevice.
   */
  public SaveRecallSystemProxy(GpibDevice aDevice) {
    setDevice(aDevice);
  }


  public void allocateWaveform(String name, int records) throws IOException {
    // Intentionally does nothing.
  }

  public void allocateWaveformRef(int ref, int record) throws IOException{
    // Intentionally does nothing.
  }

  /**
   * Drains the instrument error queue, printing each code; throws on codes 250-259.
   */
  public void checkErrors() throws IOException, FileNotFoundException {
    int errorCode = 0;
    
    // Loops until the dispatcher reports no pending error, so codes outside 250-259 are printed
    // and discarded. Example: a queue holding 100 then 252 prints 100, then prints 252 and throws,
    // leaving any later codes in the queue.
    while (ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError()) {
      errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().readError();
      System.err.println(errorCode);
      if ((errorCode >= 250)&&(errorCode < 260))
        throw new IOException();
    }
  }

  /**
   * Drains the instrument error queue; code 256 means file not found, other codes 250-259 are I/O errors.
   */
  public void checkFileErrors() throws IOException, FileNotFoundException {
    int errorCode=0;
    while (ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().isError()){
      errorCode = ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().readError();
      // 256 is tested before the range check because it also lies in 250-259; swapping the order
      // would report it as a plain IOException. Codes outside the range are dropped without
      // output.
      if (256 == errorCode)
        throw new FileNotFoundException();
      
      if ((errorCode >= 250)&&(errorCode < 260))
        throw new IOException();
    }
  }

  public void deleteSetup(int number) throws IOException {
    getDevice().send(":DELETE:SETUP " + number);
    checkErrors();
  }

  public void deleteSetupAll() throws IOException{
    // Setups 1 through 10 are deleted in turn; an exception from any deleteSetup stops the loop
    // and leaves the higher-numbered setups untouched.
    for (int setupNumber = 1; setupNumber <= 10; setupNumber ++) {
      deleteSetup(setupNumber);
    }
  }

  public void deleteWaveform(String wfm) throws IOException {
    getDevice().send(":DELETE:WAVEFORM " + wfm);
    checkErrors();
  }

  public int getAllocateWaveformFree() {
    // Fixed value; not queried from the instrument.
    return 32000000;
  }

  public int getAllocateWaveformRef(int ref) {
    // Fixed value; not queried from the instrument.
    return 1;
  }

  public String getSaveWaveformFileFormat(){
    String resp = getDevice().getReplyForQuery("SAVE:WAVEFORM:FILEFORMAT?");
    return resp;
  }

  public void recallAcqData(String pathname, String name) throws IOException, FileNotFoundException {
    // The path is quoted and the name is appended unquoted, e.g. ("d.acq", "X") sends
    // RECALL:ACQDATA "d.acq",X.
    getDevice().send("RECALL:ACQDATA " + "\"" + pathname + "\"" + "," + name);
    checkFileErrors();
  }

  public void recallFactorySetup() {
    getDevice().send("RECALL:SETUP FACTORY");
  }

  public void recallImageHistogram(String pathname) throws IOException, FileNotFoundException {
    getDevice().send("RECALL:IMAGEHISTOGRAM \"" + pathname + "\"");
    checkFileErrors();
  }

  /**
   * No error check follows, so a failed recall of a numbered setup raises nothing here.
   */
  public void recallSetup(int number) {
    getDevice().send("RECALL:SETUP " + number);
  }

  public void recallSetup(String filepath) throws IOException, FileNotFoundException {
    getDevice().send("RECALL:SETUP \"" + filepath + "\"");
    checkFileErrors();
  }

  public void recallWaveform(String pathname, int ref) throws IOException, FileNotFoundException {
    // Example: ("w.wfm", 2) sends RECALL:WAVEFORM "w.wfm", REF2, with a space before REF from the
    // literal.
    getDevice().send("RECALL:WAVEFORM " + "\"" + pathname + "\"" + "," + " REF" + ref);
    checkFileErrors();
  }

  public void saveAcqData(String pathname, String name) throws IOException, FileNotFoundException {
    // Argument order and quoting are the reverse of recallAcqData: pathname goes first unquoted,
    // name second quoted.
    getDevice().send("SAVE:ACQDATA " + pathname + "," + "\"" + name + "\"");
    checkFileErrors();
  }

  public void saveImageHistogram(String pathname) throws IOException, FileNotFoundException {
    getDevice().send("SAVE:IMAGEHISTOGRAM \"" + pathname + "\"");
    checkFileErrors();
  }

  public void saveSetup(int number) {
    getDevice().send("SAVE:SETUP " + number);
  }

  public void saveSetup(String filepath) throws IOException, FileNotFoundException {
    getDevice().send("SAVE:SETUP \"" + filepath + "\"");
    checkFileErrors();
  }

  /**
   * Saves a waveform to a file, using a longer device timeout while saving.
   */
  public void saveWaveform(String ref, String name) throws IOException {
    GpibDevice aDevice = getDevice();
    // The current timeout is kept so it can be put back once the save and its error check have run
    // under the 100 second timeout.
    int saveTimeout = aDevice.getTimeout();
    aDevice.setTimeout(GpibBus.T100s);
    aDevice.send("SAVE:WAVEFORM " + ref + "," + "\"" + name + "\"");
    // The error queue is drained while the longer timeout is still in effect.
    checkFileErrors();
    aDevice.setTimeout(saveTimeout);
  }

  public void saveWaveformToRef(String source, int ref) throws IOException {
    // Example: ("CH1", 3) sends SAVE:WAVEFORM CH1,REF3.
    getDevice().send("SAVE:WAVEFORM " + source + "," + "REF" + ref);
    checkFileErrors();
  }

  public void saveWaveformToRef(String source, String target) throws IOException {
    // Same command shape as saveWaveform with a quoted target, but the device timeout is left
    // unchanged.
    getDevice().send("SAVE:WAVEFORM " + source + "," + "\"" + target + "\"");
    checkFileErrors();
  }

  public void setSaveWaveformFileFormat(String str){
    // The value is sent as given, with no quoting and no error check.
    getDevice().send("SAVE:WAVEFORM:FILEFORMAT " + str);
  }

  /**
   * verifyProxyCommands
   *  Exercises the save/recall commands against the hardware and prints the results.
   */
  public void verifyProxyCommands() {
    // One file name serves both waveform and setup steps, so each recall reads the file the
    // preceding save wrote.
    String name = "valid987.wfm";
    System.out.println("Begin SaveWaveform verification");
    System.out.println("SaveWaveform " + name);
    // Each step has its own try block so a failure is printed and the remaining steps still run.
    try {
      saveWaveform("CH1",name);
    }
    catch (Exception error)
    {
      System.out.println("***Failed, throws exception " + error);
    }

    System.out.println("Begin RecallWaveform verification");
    System.out.println("RecallWaveform " + name);
    try {
      recallWaveform(name, 1);
    }
    catch (Exception error)
    {
      System.out.println("***Failed, throws exception " + error);
    }

    System.out.println("save:setup " + name);
    try {
      saveSetup(name);
    }
    catch (Exception error)
    {
      System.out.println("***Failed, throws exception " + error);
    }

    System.out.println("recall:setup " + name);
    try {
      recallSetup(name);
    }
    catch (Exception error)
    {
      System.out.println("***Failed, throws exception " + error);
    }
    
    System.out.println("allocateWaveform REF1, 15000 ");
    try {
      allocateWaveform("REF1",15000);
      allocateWaveform("REF2",15000);
      allocateWaveform("REF3",15000);
      allocateWaveform("REF4",15000);
    }
    catch (Exception error)
    {
      System.out.println("***Failed, throws exception " + error);
    }

    // Results are widened to double for comparison against the expected value within a tolerance
    // of 0.01.
    double result = getAllocateWaveformRef(1);
    printDoubleComparisonResultFor("getAllocateWaveformRef1", 15000.0, result, 0.01);

    result = getAllocateWaveformFree();
    printDoubleComparisonResultFor("getAllocateWaveform"+
        "Free", 199972.0, result, 0.01);

    System.out.println("SaveRecallSystemProxy verification complete\n");
  }
}
