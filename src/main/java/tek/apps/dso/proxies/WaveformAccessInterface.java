/*
 * Declares moving waveform data between the scope and WaveformExporter or WaveformImporter
 * objects, queries on whether a named source is on, acquired, math, a reference or allocated, and
 * commands to select or switch a source.
 */
package tek.apps.dso.proxies;

import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformExporter;
import tek.api.tds.waveform.WaveformImportException;
import tek.api.tds.waveform.WaveformImporter;

public interface WaveformAccessInterface {
	void debugExportWaveformFor(WaveformExporter exporter) throws WaveformExportException;

	void exportWaveformFor(WaveformExporter exporter) throws WaveformExportException;

	/**
	 * The start and stop overload limits the transfer to a span of the record; the plain form
	 * leaves the span to the implementation.
	 */
	void exportWaveformFor(WaveformExporter exporter, int start, int stop) throws WaveformExportException;

	void importWaveformFor(WaveformImporter importer) throws WaveformImportException;

	void importWaveformFor(WaveformImporter importer, int start) throws WaveformImportException;

	boolean isReferenceAllocated(String source);

	boolean isSourceAcquired(String source);

	boolean isSourceMath(String source);

	boolean isSourceOn(String source);

	boolean isSourceReference(String source);

	void resetWaveformFor(WaveformExporter exporter) throws WaveformExportException;

	void resetWaveformFor(WaveformExporter exporter, int start, int stop) throws WaveformExportException;

	void selectSource(String source);

	void turnOffSource(String source);

	/**
	 * Only turning a source on declares SourceInvalidException; selecting or turning off a source
	 * declares no checked exception.
	 */
	void turnOnSource(String source) throws SourceInvalidException;
}
