/*
 * Defines four protocol-buffer-lite message types and a read-only interface for each. The first is
 * a request carrying a text string, a task id, a client IP string, two doubles and eight int
 * settings. The second is a reply with an int code and a string field named audio. The third is a
 * streamed reply holding a list of sequence-numbered byte chunks with sample-rate, channel, code
 * and bit-rate ints. A message is changed through its nested Builder, which copies its instance
 * before each edit and calls the message's private setters. Encoding runs through writeTo and
 * getSerializedSize, which skip zero and empty fields, and decoding runs from the static parseFrom
 * methods into GeneratedMessageLite, which calls back into dynamicMethod to read wire tags. Each
 * class keeps one frozen DEFAULT_INSTANCE that serves as the prototype for builders and parsers,
 * plus a parser created lazily on first request.
 */
package tts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class QcloudTts {
    /**
     * The private constructor means the outer class is never instantiated; it only groups the
     * nested message types and interfaces.
     */
    private QcloudTts() {
    }

    /**
     * The body is empty, so calling this leaves the given registry unchanged; none of these
     * messages declares extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Holds two fields: field 1 is an int sent as an unsigned 32-bit varint, and field 2 is a raw
     * byte payload. Once built, an instance is read-only, and edits go through Builder.
     */
    public static final class voice_item extends GeneratedMessageLite<voice_item, voice_item.Builder> implements voice_itemOrBuilder {
        public static final int INNER_SEQ_FIELD_NUMBER = 1;
        /**
         * Starts out null and is filled on the first GET_PARSER request. The volatile modifier
         * lets the double-checked lock in dynamicMethod publish the finished parser to other
         * threads without each reader taking the lock.
         */
        private static volatile Parser<voice_item> PARSER;
        public static final int VOICE_FIELD_NUMBER = 2;
        /**
         * The shared all-default instance. Its initializer runs before the static block below,
         * which freezes it. It is the prototype for new builders and parsers, and clearVoice reads
         * its empty payload.
         */
        private static final voice_item DEFAULT_INSTANCE = new voice_item();
        private int innerSeq_;
        /**
         * Begins as the ByteString.EMPTY constant itself. VISIT tests presence by comparing the
         * reference against that constant, so the starting value matters and not only its length.
         */
        private ByteString voice_ = ByteString.EMPTY;

        /**
         * Each setter and clearer first calls copyOnWrite and then forwards to the private mutator
         * of the held instance. Getters read that instance directly, and every mutator returns
         * this so calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<voice_item, voice_item.Builder> implements voice_itemOrBuilder {
            private Builder() {
                // Hands the frozen default to the base builder. The base builder keeps it as the
                // prototype and edits a separate mutable instance obtained from it, so the default
                // itself is never written.
                super(voice_item.defaultInstance());
            }

            public Builder clearInnerSeq() {
                // copyOnWrite gives the builder a fresh copy if build() has already handed out the
                // current instance, so a message returned earlier is not changed by this clear.
                copyOnWrite();
                this.instance.clearInnerSeq();
                return this;
            }

            public Builder clearVoice() {
                copyOnWrite();
                this.instance.clearVoice();
                return this;
            }

            public int getInnerSeq() {
                // Reads the builder's current instance without copying, so the value reflects
                // every change made since the builder was created.
                return this.instance.getInnerSeq();
            }

            public ByteString getVoice() {
                return this.instance.getVoice();
            }

            public Builder setInnerSeq(int value) {
                // The copy happens before the value is stored. Without it, a message already
                // returned by build() would see its sequence number change.
                copyOnWrite();
                this.instance.setInnerSeq(value);
                return this;
            }

            public Builder setVoice(ByteString value) {
                // If value is null, the private setter throws NullPointerException after the copy,
                // so the builder keeps its previous payload.
                copyOnWrite();
                this.instance.setVoice(value);
                return this;
            }
        }

        static {
            // Freezes the shared default through MAKE_IMMUTABLE. This message has no list field,
            // so that case has nothing else to lock.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object as getDefaultInstance. The Builder constructor uses this one.
         */
        public static voice_item defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Accepts any int. A negative value is encoded as unsigned 32 bits, so -1 goes out as the
         * varint 4294967295 in 5 bytes, and reading it back through readUInt32 gives -1 again.
         */
        private void setInnerSeq(int value) {
            this.innerSeq_ = value;
        }

        private void clearInnerSeq() {
            this.innerSeq_ = 0;
        }

        private void setVoice(ByteString value) {
            // A null payload is rejected here. The ByteString reference is stored as given.
            if (value == null) {
                throw new NullPointerException();
            }
            this.voice_ = value;
        }

        private void clearVoice() {
            // Resets to the default instance's payload, which is the ByteString.EMPTY constant.
            // Both the reference test in VISIT and the isEmpty test in writeTo then treat the
            // field as absent.
            this.voice_ = getDefaultInstance().getVoice();
        }

        public int getInnerSeq() {
            // Zero means the field was never set, or was set to zero; the encoding cannot tell
            // these two apart.
            return this.innerSeq_;
        }

        public ByteString getVoice() {
            return this.voice_;
        }

        // Dispatches the operations GeneratedMessageLite requests: building, merging, parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Any MethodToInvoke value without a case here reaches the default branch and throws
            // UnsupportedOperationException.
            switch (method) {
                case IS_INITIALIZED:
                    // A non-null result reports the message as initialized. There are no required
                    // fields to check, so every instance passes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There is no repeated field to freeze, so nothing beyond the base class's own
                    // handling is needed.
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    // Supplies the blank instance that builders and the parser fill in.
                    return new voice_item();
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    // arg0 is the visitor and arg1 is the other message. Each visit call gets a
                    // presence flag and a value from both sides. With the merge visitor, the other
                    // value wins only when it is present: an innerSeq of 5 merged with 0 stays 5,
                    // and merged with 9 becomes 9.
                    Visitor visitor = (Visitor) arg0;
                    voice_item other = (voice_item) arg1;
                    this.innerSeq_ = visitor.visitInt(this.innerSeq_ != 0, this.innerSeq_, other.innerSeq_ != 0, other.innerSeq_);
                    // Presence is tested by reference, so a zero-length ByteString that is not the
                    // EMPTY constant counts as present and replaces this payload on merge.
                    this.voice_ = visitor.visitByteString(this.voice_ != ByteString.EMPTY, this.voice_, other.voice_ != ByteString.EMPTY, other.voice_);
                    // The merge visitor gets back the merged message; every other visitor gets
                    // null.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return null;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tags until the end of input or an end-group tag. The extension
                    // registry in arg1 goes unused because no field here is a nested message.
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // readTag returns 0 at the end of the input, which ends the loop
                            // normally.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.innerSeq_ = input.readUInt32();
                            } else if (tag == 18) {
                                this.voice_ = input.readBytes();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error
                            // travels inside a RuntimeException with the half-filled message
                            // attached through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other I/O failure is first turned into an
                            // InvalidProtocolBufferException with the same message, so callers see
                            // one exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Leaves the switch and reaches the shared return of DEFAULT_INSTANCE at the
                    // end of the method; the parsed values are already stored in this instance.
                    break;
                }
                // Gets its answer from the same final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The first check skips the lock once the parser exists. The second check,
                    // inside the lock, stops two threads that raced past the first check from each
                    // creating a parser.
                    if (PARSER == null) {
                        synchronized (voice_item.class) {
                            if (PARSER == null) {
                                // The parser makes new instances from DEFAULT_INSTANCE and fills
                                // them through MERGE_FROM_STREAM.
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Every call after the first returns the same parser object.
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Being private, this constructor is reached only through DEFAULT_INSTANCE and
         * NEW_MUTABLE_INSTANCE, so outside code gets instances through the builder or a parse.
         */
        private voice_item() {
        }

        /**
         * Writes the fields in field-number order and leaves out default values. The conditions
         * must match getSerializedSize field by field, or the precomputed length would not match
         * the bytes written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.innerSeq_;
            if (i != 0) {
                // For example, an innerSeq of 3 is written as the two bytes 08 03.
                output.writeUInt32(1, i);
            }
            if (!this.voice_.isEmpty()) {
                // A non-empty payload is written as tag 0x12, then a varint length, then the raw
                // bytes.
                output.writeBytes(2, this.voice_);
            }
        }

        public int getSerializedSize() {
            // A stored value of -1 means the size has not been computed yet; any other value is
            // the cached result from an earlier call.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int i = this.innerSeq_;
            if (i != 0) {
                // For example, an innerSeq of 300 takes 1 tag byte plus 2 varint bytes, which is
                // 3. A 10-byte payload takes 1 + 1 + 10, which is 12. The total is 15.
                total = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            if (!this.voice_.isEmpty()) {
                total += CodedOutputStream.computeBytesSize(2, this.voice_);
            }
            // Caches the total, so later calls return it without walking the fields again.
            this.memoizedSerializedSize = total;
            return total;
        }

        public static voice_item parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Every parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite as the
            // prototype. Malformed input fails with InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static voice_item parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static voice_item parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // The whole array is decoded as a single message.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static voice_item parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static voice_item parseFrom(InputStream input) throws IOException {
            // Reads the stream to its end as one message. To read several messages from one
            // stream, use parseDelimitedFrom.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static voice_item parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix and then exactly that many bytes. It returns null if
            // the stream is already at its end before the prefix.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static voice_item parseFrom(CodedInputStream input) throws IOException {
            // Reads from the coded stream's current position until readTag reports the end.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts with all fields at their defaults.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(voice_item prototype) {
            // Merges the prototype into a fresh builder. Zero or empty fields in the prototype are
            // not copied, but the builder already holds those defaults, so the result matches the
            // prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static voice_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<voice_item> parser() {
            // Goes through getParserForType to the GET_PARSER case, which creates the parser once.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * The read-only view shared by the message and its Builder, so code that only reads values can
     * accept either one.
     */
    public interface voice_itemOrBuilder extends MessageLiteOrBuilder {
        int getInnerSeq();

        ByteString getVoice();
    }

    /**
     * Holds six fields: field 1 is an int, field 2 is a repeated list of voice_item, fields 4 and
     * 5 are unsigned 32-bit ints, and fields 6 and 7 are signed ints. There is no field numbered
     * 3.
     */
    public static final class TTsStreamReply extends GeneratedMessageLite<TTsStreamReply, TTsStreamReply.Builder> implements TTsStreamReplyOrBuilder {
        public static final int BIT_RATE_FIELD_NUMBER = 7;
        public static final int CODE_FIELD_NUMBER = 6;
        /**
         * The shared frozen default. Its voice list is the shared empty list, which the static
         * block below also freezes.
         */
        private static final TTsStreamReply DEFAULT_INSTANCE = new TTsStreamReply();
        public static final int OUT_SEQ_FIELD_NUMBER = 1;
        /**
         * Filled lazily by the double-checked lock in GET_PARSER.
         */
        private static volatile Parser<TTsStreamReply> PARSER = null;
        public static final int PCM_SAMPLE_CHANNELS_FIELD_NUMBER = 5;
        public static final int PCM_SAMPLE_RATE_FIELD_NUMBER = 4;
        public static final int VOICE_DATA_FIELD_NUMBER = 2;
        private int bitField0_;
        private int bitRate_;
        private int code_;
        private int outSeq_;
        private int pcmSampleChannels_;
        private int pcmSampleRate_;
        /**
         * Starts as the library's shared empty list, which cannot be changed. Any edit first
         * replaces it with a mutable copy through ensureVoiceDataIsMutable.
         */
        private Internal.ProtobufList<voice_item> voiceData_ = emptyProtobufList();

        /**
         * As with voice_item's builder, every mutator copies on write and then forwards to the
         * held instance. List reads go through the instance's list.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TTsStreamReply, TTsStreamReply.Builder> implements TTsStreamReplyOrBuilder {
            private Builder() {
                super(TTsStreamReply.defaultInstance());
            }

            public Builder addAllVoiceData(Iterable<? extends voice_item> values) {
                // Items are appended in iteration order. AbstractMessageLite.addAll rejects null
                // items with NullPointerException.
                copyOnWrite();
                this.instance.addAllVoiceData(values);
                return this;
            }

            public Builder addVoiceData(int index, voice_item value) {
                // index must be between 0 and the current size, inclusive. Later items shift up by
                // one, and an index out of range throws IndexOutOfBoundsException from the list.
                copyOnWrite();
                this.instance.addVoiceData(index, value);
                return this;
            }

            public Builder addVoiceData(int index, voice_item.Builder builderForValue) {
                // The builder is built at call time, so later edits to that builder do not reach
                // the stored item.
                copyOnWrite();
                this.instance.addVoiceData(index, builderForValue);
                return this;
            }

            public Builder addVoiceData(voice_item value) {
                // Appends at the end. A null item is rejected before the list is copied.
                copyOnWrite();
                this.instance.addVoiceData(value);
                return this;
            }

            public Builder addVoiceData(voice_item.Builder builderForValue) {
                // Builds the item immediately and appends it. A null builder fails with
                // NullPointerException.
                copyOnWrite();
                this.instance.addVoiceData(builderForValue);
                return this;
            }

            public Builder clearBitRate() {
                copyOnWrite();
                this.instance.clearBitRate();
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                this.instance.clearCode();
                return this;
            }

            public Builder clearOutSeq() {
                copyOnWrite();
                this.instance.clearOutSeq();
                return this;
            }

            public Builder clearPcmSampleChannels() {
                copyOnWrite();
                this.instance.clearPcmSampleChannels();
                return this;
            }

            public Builder clearPcmSampleRate() {
                copyOnWrite();
                this.instance.clearPcmSampleRate();
                return this;
            }

            public Builder clearVoiceData() {
                // Swaps in the shared empty list instead of emptying the current one, so a list
                // still held by a built message keeps its items.
                copyOnWrite();
                this.instance.clearVoiceData();
                return this;
            }

            public int getBitRate() {
                return this.instance.getBitRate();
            }

            public int getCode() {
                return this.instance.getCode();
            }

            public int getOutSeq() {
                return this.instance.getOutSeq();
            }

            public int getPcmSampleChannels() {
                return this.instance.getPcmSampleChannels();
            }

            public int getPcmSampleRate() {
                return this.instance.getPcmSampleRate();
            }

            public voice_item getVoiceData(int index) {
                // An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
                return this.instance.getVoiceData(index);
            }

            public int getVoiceDataCount() {
                return this.instance.getVoiceDataCount();
            }

            public List<voice_item> getVoiceDataList() {
                // Wrapped as unmodifiable so callers cannot change the instance's list directly
                // and bypass copyOnWrite.
                return Collections.unmodifiableList(this.instance.getVoiceDataList());
            }

            public Builder removeVoiceData(int index) {
                // Items after index shift down by one. The index must be less than the current
                // count.
                copyOnWrite();
                this.instance.removeVoiceData(index);
                return this;
            }

            public Builder setBitRate(int value) {
                copyOnWrite();
                this.instance.setBitRate(value);
                return this;
            }

            public Builder setCode(int value) {
                copyOnWrite();
                this.instance.setCode(value);
                return this;
            }

            public Builder setOutSeq(int value) {
                copyOnWrite();
                this.instance.setOutSeq(value);
                return this;
            }

            public Builder setPcmSampleChannels(int value) {
                copyOnWrite();
                this.instance.setPcmSampleChannels(value);
                return this;
            }

            public Builder setPcmSampleRate(int value) {
                copyOnWrite();
                this.instance.setPcmSampleRate(value);
                return this;
            }

            public Builder setVoiceData(int index, voice_item value) {
                // Replaces the item at an existing index and does not grow the list, so index must
                // be less than the count.
                copyOnWrite();
                this.instance.setVoiceData(index, value);
                return this;
            }

            public Builder setVoiceData(int index, voice_item.Builder builderForValue) {
                // Builds the item first and then replaces it at the given index.
                copyOnWrite();
                this.instance.setVoiceData(index, builderForValue);
                return this;
            }
        }

        static {
            // Beyond freezing the default, this also runs MAKE_IMMUTABLE, which locks the
            // default's empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsStreamReply defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Accepts any int. It is encoded as a signed int32, so a negative value takes 10 bytes on
         * the wire.
         */
        private void setOutSeq(int value) {
            this.outSeq_ = value;
        }

        private void clearOutSeq() {
            this.outSeq_ = 0;
        }

        /**
         * A list is unmodifiable when it is the shared empty list or was frozen when a message was
         * built. Such a list is replaced by a mutable copy holding the same items before any
         * change, so the frozen list is left as it was.
         */
        private void ensureVoiceDataIsMutable() {
            if (!this.voiceData_.isModifiable()) {
                this.voiceData_ = GeneratedMessageLite.mutableCopy(this.voiceData_);
            }
        }

        private void setVoiceData(int index, voice_item value) {
            // The null check comes before the copy, so a rejected call leaves the list untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            this.voiceData_.set(index, value);
        }

        private void setVoiceData(int index, voice_item.Builder builderForValue) {
            // A null builder fails with NullPointerException on the build call, after the list has
            // already been copied.
            ensureVoiceDataIsMutable();
            this.voiceData_.set(index, builderForValue.build());
        }

        private void addVoiceData(voice_item value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            // Appends after the last item; the count grows by one.
            this.voiceData_.add(value);
        }

        private void addVoiceData(int index, voice_item value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureVoiceDataIsMutable();
            // Inserts at index and shifts the later items up. The index must be between 0 and the
            // count, inclusive.
            this.voiceData_.add(index, value);
        }

        private void addVoiceData(voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            this.voiceData_.add(builderForValue.build());
        }

        private void addVoiceData(int index, voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            this.voiceData_.add(index, builderForValue.build());
        }

        private void addAllVoiceData(Iterable<? extends voice_item> values) {
            ensureVoiceDataIsMutable();
            // The list is made mutable first, then every item from values is appended in order.
            AbstractMessageLite.addAll(values, this.voiceData_);
        }

        private void clearVoiceData() {
            // Points at the shared empty list, so the old list object is not changed.
            this.voiceData_ = emptyProtobufList();
        }

        private void removeVoiceData(int index) {
            ensureVoiceDataIsMutable();
            // Removes the item at index and shifts the later items down by one.
            this.voiceData_.remove(index);
        }

        private void setPcmSampleRate(int value) {
            // The value is stored as int but encoded as unsigned 32 bits. For example, 16000 takes
            // 1 tag byte and 2 varint bytes, because it is below 16384.
            this.pcmSampleRate_ = value;
        }

        private void clearPcmSampleRate() {
            this.pcmSampleRate_ = 0;
        }

        private void setPcmSampleChannels(int value) {
            // Written as unsigned 32 bits. A value of 1 takes 2 bytes including the tag, and a
            // value of 0 is omitted.
            this.pcmSampleChannels_ = value;
        }

        private void clearPcmSampleChannels() {
            this.pcmSampleChannels_ = 0;
        }

        private void setCode(int value) {
            // Encoded as a signed int32, so -1 takes 11 bytes with its tag, while a small positive
            // value takes 2.
            this.code_ = value;
        }

        private void clearCode() {
            this.code_ = 0;
        }

        private void setBitRate(int value) {
            // Encoded as a signed int32, and omitted entirely when zero.
            this.bitRate_ = value;
        }

        private void clearBitRate() {
            this.bitRate_ = 0;
        }

        public int getOutSeq() {
            return this.outSeq_;
        }

        public List<voice_item> getVoiceDataList() {
            // Returns the instance's own list object. On a built message that list has been frozen
            // by MAKE_IMMUTABLE, so attempts to change it fail.
            return this.voiceData_;
        }

        public List<? extends voice_itemOrBuilder> getVoiceDataOrBuilderList() {
            // The same list object, typed as the read-only interface.
            return this.voiceData_;
        }

        public int getVoiceDataCount() {
            // The count of items currently in the list; 0 when nothing has been added.
            return this.voiceData_.size();
        }

        public voice_item getVoiceData(int index) {
            return this.voiceData_.get(index);
        }

        public voice_itemOrBuilder getVoiceDataOrBuilder(int index) {
            // The cast always succeeds because voice_item implements voice_itemOrBuilder.
            return (voice_itemOrBuilder) this.voiceData_.get(index);
        }

        public int getPcmSampleRate() {
            return this.pcmSampleRate_;
        }

        public int getPcmSampleChannels() {
            return this.pcmSampleChannels_;
        }

        public int getCode() {
            return this.code_;
        }

        public int getBitRate() {
            return this.bitRate_;
        }

        // Dispatches the operations GeneratedMessageLite requests: building, merging, parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Same set of cases as voice_item, and an unlisted method is rejected with
            // UnsupportedOperationException.
            switch (method) {
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list when the message is built. Later edits through a builder
                    // then copy the list instead of changing the one the built message holds.
                    this.voiceData_.makeImmutable();
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    // A new blank instance, whose list is the shared empty list until the first
                    // add.
                    return new TTsStreamReply();
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsStreamReply other = (TTsStreamReply) arg1;
                    // For the scalar fields, a nonzero value counts as present, and on merge a
                    // present value from the other message overwrites this one. An outSeq of 4
                    // merged with 0 stays 4.
                    this.outSeq_ = visitor.visitInt(this.outSeq_ != 0, this.outSeq_, other.outSeq_ != 0, other.outSeq_);
                    // With the merge visitor, the other message's items are appended after this
                    // message's items: [a] merged with [b, c] gives [a, b, c].
                    this.voiceData_ = visitor.visitList(this.voiceData_, other.voiceData_);
                    this.pcmSampleRate_ = visitor.visitInt(this.pcmSampleRate_ != 0, this.pcmSampleRate_, other.pcmSampleRate_ != 0, other.pcmSampleRate_);
                    this.pcmSampleChannels_ = visitor.visitInt(this.pcmSampleChannels_ != 0, this.pcmSampleChannels_, other.pcmSampleChannels_ != 0, other.pcmSampleChannels_);
                    this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                    this.bitRate_ = visitor.visitInt(this.bitRate_ != 0, this.bitRate_, other.bitRate_ != 0, other.bitRate_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    // Returns this message for every visitor, merge or not.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The registry is passed on to readMessage so each nested voice item is parsed
                    // with it.
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A zero tag marks the end of input and stops the loop without error.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.outSeq_ = input.readInt32();
                            } else if (tag == 18) {
                                // Copies the list before adding, because a freshly created
                                // instance still holds the frozen shared empty list.
                                if (!this.voiceData_.isModifiable()) {
                                    this.voiceData_ = GeneratedMessageLite.mutableCopy(this.voiceData_);
                                }
                                // readMessage reads a length prefix and then one voice_item
                                // through that class's parser. Each tag-18 occurrence appends one
                                // item, so the items keep their wire order.
                                this.voiceData_.add(input.readMessage(voice_item.parser(), extensionRegistryLite));
                            } else if (tag == 32) {
                                // Read as unsigned 32 bits into a Java int, so a value above
                                // 2147483647 comes back negative.
                                this.pcmSampleRate_ = input.readUInt32();
                            } else if (tag == 40) {
                                // Tag 40 is field 5 in varint form, read the same unsigned way as
                                // field 4.
                                this.pcmSampleChannels_ = input.readUInt32();
                            } else if (tag == 48) {
                                // Tag 48 is field 6. A negative code arrives as a 10-byte varint
                                // and readInt32 restores its sign.
                                this.code_ = input.readInt32();
                            } else if (tag == 56) {
                                // Tag 56 is field 7 in varint form.
                                this.bitRate_ = input.readInt32();
                            } else if (!input.skipField(tag)) {
                                // skipField returns false at an end-group tag, and that ends the
                                // merge early.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Carries the partly filled message out inside a RuntimeException,
                            // because dynamicMethod cannot throw checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are recast as InvalidProtocolBufferException with
                            // the same message before wrapping.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lock on the class object; the volatile field makes the
                    // published parser visible to other threads.
                    if (PARSER == null) {
                        synchronized (TTsStreamReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here and return the frozen
            // default.
            return DEFAULT_INSTANCE;
        }

        private TTsStreamReply() {
        }

        /**
         * Fields are written in ascending field-number order: 1, then each list item as field 2,
         * then 4 through 7. Scalar fields equal to zero are left out.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.outSeq_;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            for (int index = 0; index < this.voiceData_.size(); index++) {
                // Each item is written as tag 0x12, its size as a varint, then its own encoding.
                // An empty list writes nothing, while an item with only default values still
                // writes the two bytes 12 00.
                output.writeMessage(2, (MessageLite) this.voiceData_.get(index));
            }
            i = this.pcmSampleRate_;
            if (i != 0) {
                // An unsigned 32-bit varint; the same value was counted with computeUInt32Size.
                output.writeUInt32(4, i);
            }
            i = this.pcmSampleChannels_;
            if (i != 0) {
                output.writeUInt32(5, i);
            }
            i = this.code_;
            if (i != 0) {
                // A signed int32 varint; this must match computeInt32Size in getSerializedSize.
                output.writeInt32(6, i);
            }
            i = this.bitRate_;
            if (i != 0) {
                output.writeInt32(7, i);
            }
        }

        /**
         * Adds up the same fields that writeTo emits and caches the total in
         * memoizedSerializedSize, where -1 marks it as not yet computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int i = this.outSeq_;
            if (i != 0) {
                total = 0 + CodedOutputStream.computeInt32Size(1, i);
            }
            for (int index = 0; index < this.voiceData_.size(); index++) {
                // computeMessageSize counts the tag, a length varint, and the item's own size, and
                // it caches each item's size along the way. An item with innerSeq 1 and a 4-byte
                // payload is 2 + 6 = 8 bytes, so it adds 1 + 1 + 8 = 10.
                total += CodedOutputStream.computeMessageSize(2, (MessageLite) this.voiceData_.get(index));
            }
            i = this.pcmSampleRate_;
            if (i != 0) {
                total += CodedOutputStream.computeUInt32Size(4, i);
            }
            i = this.pcmSampleChannels_;
            if (i != 0) {
                total += CodedOutputStream.computeUInt32Size(5, i);
            }
            i = this.code_;
            if (i != 0) {
                // A negative code adds 11 bytes, 1 for the tag and 10 for the sign-extended
                // varint.
                total += CodedOutputStream.computeInt32Size(6, i);
            }
            i = this.bitRate_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(7, i);
            }
            this.memoizedSerializedSize = total;
            // Later calls return this stored total without walking the list again.
            return total;
        }

        public static TTsStreamReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the prototype. A
            // malformed nested item fails the whole parse.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsStreamReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsStreamReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(InputStream input) throws IOException {
            // Consumes the stream to its end as one reply. For streams carrying several replies,
            // use the delimited form.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsStreamReply parseDelimitedFrom(InputStream input) throws IOException {
            // Reads one length-prefixed reply. It returns null if the stream is at its end before
            // any prefix.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(CodedInputStream input) throws IOException {
            // Parses from the coded stream's current position until its end.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The new builder starts with an empty list and all integers at zero.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TTsStreamReply prototype) {
            // Merging into a fresh builder appends the prototype's items to an empty list, so the
            // result holds the same items in the same order.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static TTsStreamReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TTsStreamReply> parser() {
            // Returns the single parser created in GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Readers that take this interface can accept either a built reply or its Builder. The
     * interface reads items one at a time or as a whole list.
     */
    public interface TTsStreamReplyOrBuilder extends MessageLiteOrBuilder {
        int getBitRate();

        int getCode();

        int getOutSeq();

        int getPcmSampleChannels();

        int getPcmSampleRate();

        voice_item getVoiceData(int i);

        int getVoiceDataCount();

        List<voice_item> getVoiceDataList();
    }

    /**
     * Holds two fields: field 1 is a signed int code and field 3 is a UTF-8 string. There is no
     * field numbered 2.
     */
    public static final class TTsReply extends GeneratedMessageLite<TTsReply, TTsReply.Builder> implements TTsReplyOrBuilder {
        public static final int AUDIO_FIELD_NUMBER = 3;
        public static final int CODE_FIELD_NUMBER = 1;
        private static volatile Parser<TTsReply> PARSER = null;
        private static final TTsReply DEFAULT_INSTANCE = new TTsReply();
        /**
         * Kept as a Java String. The byte form is produced on each getAudioBytes call.
         */
        private String audio_ = "";
        private int code_;

        /**
         * Copies on write before each change and forwards to the held instance, like the other
         * builders.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TTsReply, TTsReply.Builder> implements TTsReplyOrBuilder {
            private Builder() {
                super(TTsReply.defaultInstance());
            }

            public Builder clearAudio() {
                copyOnWrite();
                this.instance.clearAudio();
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                this.instance.clearCode();
                return this;
            }

            public String getAudio() {
                return this.instance.getAudio();
            }

            public ByteString getAudioBytes() {
                // Encodes the string again on every call, so each call returns a new ByteString.
                return this.instance.getAudioBytes();
            }

            public int getCode() {
                return this.instance.getCode();
            }

            public Builder setAudio(String value) {
                // A null string throws NullPointerException after the instance has already been
                // copied.
                copyOnWrite();
                this.instance.setAudio(value);
                return this;
            }

            public Builder setAudioBytes(ByteString value) {
                // Invalid UTF-8 is rejected by checkByteStringIsUtf8 with IllegalArgumentException
                // before anything is stored.
                copyOnWrite();
                this.instance.setAudioBytes(value);
                return this;
            }

            public Builder setCode(int value) {
                copyOnWrite();
                this.instance.setCode(value);
                return this;
            }
        }

        static {
            // Freezes the shared default; this message has no list, so there is nothing further to
            // lock.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsReply defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setCode(int value) {
            // Encoded as a signed int32, so a negative code takes 10 varint bytes.
            this.code_ = value;
        }

        private void clearCode() {
            this.code_ = 0;
        }

        private void setAudio(String value) {
            // Rejects null. An empty string is allowed, but it is then treated as absent by
            // writeTo and by merge.
            if (value == null) {
                throw new NullPointerException();
            }
            this.audio_ = value;
        }

        private void clearAudio() {
            // Resets to the default's empty string.
            this.audio_ = getDefaultInstance().getAudio();
        }

        private void setAudioBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Fails with IllegalArgumentException on malformed UTF-8. Otherwise the bytes are
            // decoded and stored as a String.
            checkByteStringIsUtf8(value);
            this.audio_ = value.toStringUtf8();
        }

        public int getCode() {
            return this.code_;
        }

        public String getAudio() {
            return this.audio_;
        }

        public ByteString getAudioBytes() {
            // The field's current text encoded as UTF-8. An empty string gives an empty
            // ByteString.
            return ByteString.copyFromUtf8(this.audio_);
        }

        // Dispatches the operations GeneratedMessageLite requests: building, merging, parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Same dispatch as the other messages; an unlisted method throws
            // UnsupportedOperationException.
            switch (method) {
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new TTsReply();
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsReply other = (TTsReply) arg1;
                    // On merge, a nonzero code from the other message overwrites this one, and a
                    // zero leaves it unchanged.
                    this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                    // A string counts as present when it is non-empty, so merging an empty audio
                    // string never clears an existing one.
                    this.audio_ = visitor.visitString(!this.audio_.isEmpty(), this.audio_, !other.audio_.isEmpty(), other.audio_);
                    // The merged message is returned to the merge visitor; other visitors get
                    // null.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return null;
                }
                case MERGE_FROM_STREAM: {
                    // The registry in arg1 is not read, since this message holds no nested
                    // messages.
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.code_ = input.readInt32();
                            } else if (tag == 26) {
                                this.audio_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error leaves inside a RuntimeException that carries the
                            // partly read message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are converted to InvalidProtocolBufferException
                            // first.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The parser is created once under the class lock; later calls skip the lock.
                    if (PARSER == null) {
                        synchronized (TTsReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Returned after a stream merge or a default-instance request.
            return DEFAULT_INSTANCE;
        }

        private TTsReply() {
        }

        /**
         * Writes field 1 and then field 3, skipping a zero code and an empty string, exactly as
         * getSerializedSize counts them.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.code_;
            if (i != 0) {
                // For example, a code of 200 is written as 08 C8 01, because 200 needs two varint
                // bytes.
                output.writeInt32(1, i);
            }
            if (!this.audio_.isEmpty()) {
                // writeString encodes UTF-8 with a length prefix, so the byte count can exceed the
                // character count.
                output.writeString(3, getAudio());
            }
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet; any other value is returned at once.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            int i = this.code_;
            if (i != 0) {
                // For example, a code of 200 adds 3 bytes and an audio of abc adds 1 + 1 + 3, for
                // a total of 8. A two-byte UTF-8 character counts as 2.
                total = 0 + CodedOutputStream.computeInt32Size(1, i);
            }
            if (!this.audio_.isEmpty()) {
                total += CodedOutputStream.computeStringSize(3, getAudio());
            }
            // Stored so that later calls skip the computation.
            this.memoizedSerializedSize = total;
            return total;
        }

        public static TTsReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Delegates to GeneratedMessageLite with the frozen default as prototype. Invalid
            // UTF-8 in the audio field fails the parse.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsReply parseFrom(InputStream input) throws IOException {
            // Treats the rest of the stream as a single reply.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsReply parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length and then one reply. It returns null if the stream is already
            // exhausted.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsReply parseFrom(CodedInputStream input) throws IOException {
            // Parses from the coded stream's current position.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The new builder starts with a zero code and an empty audio string.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TTsReply prototype) {
            // Copies the prototype's values into a fresh builder by merging; the defaults already
            // match any field the merge skips.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static TTsReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TTsReply> parser() {
            // Returns the shared parser created lazily in GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Implemented by both the reply and its Builder. It offers the audio field both as text and as
     * UTF-8 bytes.
     */
    public interface TTsReplyOrBuilder extends MessageLiteOrBuilder {
        String getAudio();

        ByteString getAudioBytes();

        int getCode();
    }

    /**
     * Holds twelve fields in all. Field 1 is text, field 4 a task id and field 9 a client IP, all
     * UTF-8 strings. Fields 2 and 3 are doubles. Fields 5 through 8 and 10 through 12 are signed
     * int32 values.
     */
    public static final class TTsRequest extends GeneratedMessageLite<TTsRequest, TTsRequest.Builder> implements TTsRequestOrBuilder {
        public static final int APPID_FIELD_NUMBER = 7;
        public static final int CLIENT_IP_FIELD_NUMBER = 9;
        /**
         * The frozen all-default request: empty strings, zero doubles and zero ints.
         */
        private static final TTsRequest DEFAULT_INSTANCE = new TTsRequest();
        public static final int MODEL_TYPE_FIELD_NUMBER = 5;
        /**
         * Created on the first GET_PARSER request under the class lock, then reused.
         */
        private static volatile Parser<TTsRequest> PARSER = null;
        public static final int PRIMARY_LANGUAGE_FIELD_NUMBER = 10;
        public static final int PROJECTID_FIELD_NUMBER = 8;
        public static final int REQUEST_TYPE_FIELD_NUMBER = 11;
        public static final int SAMPLE_RATE_FIELD_NUMBER = 12;
        public static final int SPEED_FIELD_NUMBER = 3;
        public static final int TASK_ID_FIELD_NUMBER = 4;
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int VOICE_TYPE_FIELD_NUMBER = 6;
        public static final int VOLUME_FIELD_NUMBER = 2;
        private int appid_;
        private String clientIp_ = "";
        private int modelType_;
        private int primaryLanguage_;
        private int projectid_;
        private int requestType_;
        private int sampleRate_;
        /**
         * For both doubles, 0.0 counts as unset. Because -0.0 == 0.0 is true in Java, a negative
         * zero is also left out of the encoding, while NaN is written.
         */
        private double speed_;
        private String taskId_ = "";
        private String text_ = "";
        private int voiceType_;
        private double volume_;

        /**
         * Every mutator copies on write, forwards to the instance and returns this, so calls can
         * be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TTsRequest, TTsRequest.Builder> implements TTsRequestOrBuilder {
            private Builder() {
                super(TTsRequest.defaultInstance());
            }

            public Builder clearAppid() {
                // Resets the field to zero on a private copy, so any message already built keeps
                // its value.
                copyOnWrite();
                this.instance.clearAppid();
                return this;
            }

            public Builder clearClientIp() {
                // Resets to the default's empty string, so the field is omitted when the request
                // is written.
                copyOnWrite();
                this.instance.clearClientIp();
                return this;
            }

            public Builder clearModelType() {
                copyOnWrite();
                this.instance.clearModelType();
                return this;
            }

            public Builder clearPrimaryLanguage() {
                copyOnWrite();
                this.instance.clearPrimaryLanguage();
                return this;
            }

            public Builder clearProjectid() {
                copyOnWrite();
                this.instance.clearProjectid();
                return this;
            }

            public Builder clearRequestType() {
                copyOnWrite();
                this.instance.clearRequestType();
                return this;
            }

            public Builder clearSampleRate() {
                copyOnWrite();
                this.instance.clearSampleRate();
                return this;
            }

            public Builder clearSpeed() {
                copyOnWrite();
                this.instance.clearSpeed();
                return this;
            }

            public Builder clearTaskId() {
                copyOnWrite();
                this.instance.clearTaskId();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                this.instance.clearText();
                return this;
            }

            public Builder clearVoiceType() {
                copyOnWrite();
                this.instance.clearVoiceType();
                return this;
            }

            public Builder clearVolume() {
                copyOnWrite();
                this.instance.clearVolume();
                return this;
            }

            public int getAppid() {
                return this.instance.getAppid();
            }

            public String getClientIp() {
                return this.instance.getClientIp();
            }

            public ByteString getClientIpBytes() {
                // UTF-8 bytes of the client IP string, encoded afresh on each call.
                return this.instance.getClientIpBytes();
            }

            public int getModelType() {
                return this.instance.getModelType();
            }

            public int getPrimaryLanguage() {
                return this.instance.getPrimaryLanguage();
            }

            public int getProjectid() {
                return this.instance.getProjectid();
            }

            public int getRequestType() {
                return this.instance.getRequestType();
            }

            public int getSampleRate() {
                return this.instance.getSampleRate();
            }

            public double getSpeed() {
                // Returns whatever double is stored, including NaN or negative values; no range is
                // enforced.
                return this.instance.getSpeed();
            }

            public String getTaskId() {
                return this.instance.getTaskId();
            }

            public ByteString getTaskIdBytes() {
                return this.instance.getTaskIdBytes();
            }

            public String getText() {
                return this.instance.getText();
            }

            public ByteString getTextBytes() {
                // Encodes the text to UTF-8 on each call; use getText to avoid the conversion.
                return this.instance.getTextBytes();
            }

            public int getVoiceType() {
                return this.instance.getVoiceType();
            }

            public double getVolume() {
                return this.instance.getVolume();
            }

            public Builder setAppid(int value) {
                copyOnWrite();
                this.instance.setAppid(value);
                return this;
            }

            public Builder setClientIp(String value) {
                // A null string throws NullPointerException from the private setter.
                copyOnWrite();
                this.instance.setClientIp(value);
                return this;
            }

            public Builder setClientIpBytes(ByteString value) {
                // Malformed UTF-8 is rejected with IllegalArgumentException before the value is
                // stored.
                copyOnWrite();
                this.instance.setClientIpBytes(value);
                return this;
            }

            public Builder setModelType(int value) {
                copyOnWrite();
                this.instance.setModelType(value);
                return this;
            }

            public Builder setPrimaryLanguage(int value) {
                copyOnWrite();
                this.instance.setPrimaryLanguage(value);
                return this;
            }

            public Builder setProjectid(int value) {
                copyOnWrite();
                this.instance.setProjectid(value);
                return this;
            }

            public Builder setRequestType(int value) {
                copyOnWrite();
                this.instance.setRequestType(value);
                return this;
            }

            public Builder setSampleRate(int value) {
                copyOnWrite();
                this.instance.setSampleRate(value);
                return this;
            }

            public Builder setSpeed(double value) {
                // Any double is accepted as is, with no bounds check.
                copyOnWrite();
                this.instance.setSpeed(value);
                return this;
            }

            public Builder setTaskId(String value) {
                copyOnWrite();
                this.instance.setTaskId(value);
                return this;
            }

            public Builder setTaskIdBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTaskIdBytes(value);
                return this;
            }

            public Builder setText(String value) {
                // A null value is rejected; an empty string is stored and then treated as unset.
                copyOnWrite();
                this.instance.setText(value);
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTextBytes(value);
                return this;
            }

            public Builder setVoiceType(int value) {
                copyOnWrite();
                this.instance.setVoiceType(value);
                return this;
            }

            public Builder setVolume(double value) {
                copyOnWrite();
                this.instance.setVolume(value);
                return this;
            }
        }

        static {
            // Freezes the shared default request. MAKE_IMMUTABLE has nothing more to lock here.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsRequest defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setText(String value) {
            // Null is refused; any other string, empty or not, replaces the text.
            if (value == null) {
                throw new NullPointerException();
            }
            this.text_ = value;
        }

        private void clearText() {
            // Resets to the default's empty string.
            this.text_ = getDefaultInstance().getText();
        }

        private void setTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Checks that the bytes are valid UTF-8 and throws IllegalArgumentException if not,
            // then stores the decoded string.
            checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
        }

        private void setVolume(double value) {
            // No range check. A value of 0.0 or -0.0 is treated as unset by writeTo.
            this.volume_ = value;
        }

        private void clearVolume() {
            this.volume_ = 0.0;
        }

        private void setSpeed(double value) {
            // Stored as given; zero means unset when encoding and merging.
            this.speed_ = value;
        }

        private void clearSpeed() {
            this.speed_ = 0.0;
        }

        private void setTaskId(String value) {
            // Null is refused with NullPointerException.
            if (value == null) {
                throw new NullPointerException();
            }
            this.taskId_ = value;
        }

        private void clearTaskId() {
            this.taskId_ = getDefaultInstance().getTaskId();
        }

        private void setTaskIdBytes(ByteString value) {
            // Same UTF-8 check and decoding as setTextBytes.
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.taskId_ = value.toStringUtf8();
        }

        private void setModelType(int value) {
            // Any int is accepted. Negative values take 10 varint bytes once encoded.
            this.modelType_ = value;
        }

        private void clearModelType() {
            this.modelType_ = 0;
        }

        private void setVoiceType(int value) {
            this.voiceType_ = value;
        }

        private void clearVoiceType() {
            this.voiceType_ = 0;
        }

        private void setAppid(int value) {
            // Encoded as int32, so -1 would take 11 bytes with its tag.
            this.appid_ = value;
        }

        private void clearAppid() {
            this.appid_ = 0;
        }

        private void setProjectid(int value) {
            this.projectid_ = value;
        }

        private void clearProjectid() {
            this.projectid_ = 0;
        }

        private void setClientIp(String value) {
            // Null is refused; the string is stored without any format check.
            if (value == null) {
                throw new NullPointerException();
            }
            this.clientIp_ = value;
        }

        private void clearClientIp() {
            this.clientIp_ = getDefaultInstance().getClientIp();
        }

        private void setClientIpBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before replacing the stored client IP.
            checkByteStringIsUtf8(value);
            this.clientIp_ = value.toStringUtf8();
        }

        private void setPrimaryLanguage(int value) {
            this.primaryLanguage_ = value;
        }

        private void clearPrimaryLanguage() {
            this.primaryLanguage_ = 0;
        }

        private void setRequestType(int value) {
            this.requestType_ = value;
        }

        private void clearRequestType() {
            this.requestType_ = 0;
        }

        private void setSampleRate(int value) {
            // Stored as a signed int32 and written with field number 12. For example, 16000 takes
            // 3 bytes with its tag.
            this.sampleRate_ = value;
        }

        private void clearSampleRate() {
            this.sampleRate_ = 0;
        }

        public String getText() {
            return this.text_;
        }

        public ByteString getTextBytes() {
            // Produces a new UTF-8 ByteString from the text on each call.
            return ByteString.copyFromUtf8(this.text_);
        }

        public double getVolume() {
            return this.volume_;
        }

        public double getSpeed() {
            return this.speed_;
        }

        public String getTaskId() {
            return this.taskId_;
        }

        public ByteString getTaskIdBytes() {
            // UTF-8 bytes of the task id, encoded afresh on each call.
            return ByteString.copyFromUtf8(this.taskId_);
        }

        public int getModelType() {
            return this.modelType_;
        }

        public int getVoiceType() {
            return this.voiceType_;
        }

        public int getAppid() {
            return this.appid_;
        }

        public int getProjectid() {
            return this.projectid_;
        }

        public String getClientIp() {
            return this.clientIp_;
        }

        public ByteString getClientIpBytes() {
            return ByteString.copyFromUtf8(this.clientIp_);
        }

        public int getPrimaryLanguage() {
            return this.primaryLanguage_;
        }

        public int getRequestType() {
            return this.requestType_;
        }

        public int getSampleRate() {
            return this.sampleRate_;
        }

        // Dispatches the operations GeneratedMessageLite requests: building, merging, parsing.
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Same dispatch as the other messages; an unhandled method throws
            // UnsupportedOperationException.
            switch (method) {
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_MUTABLE_INSTANCE:
                    return new TTsRequest();
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TTsRequest other = (TTsRequest) arg1;
                    // On merge, each string overwrites this request's value only if it is
                    // non-empty, so an empty text never erases an existing one.
                    this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                    // A double counts as present when it is not equal to 0.0. A NaN in the other
                    // request therefore overwrites this one, while -0.0 does not.
                    this.volume_ = visitor.visitDouble(this.volume_ != 0.0, this.volume_, other.volume_ != 0.0, other.volume_);
                    this.speed_ = visitor.visitDouble(this.speed_ != 0.0, this.speed_, other.speed_ != 0.0, other.speed_);
                    this.taskId_ = visitor.visitString(!this.taskId_.isEmpty(), this.taskId_, !other.taskId_.isEmpty(), other.taskId_);
                    // On merge, an int field from the other request overwrites this one only when
                    // it is nonzero. A modelType of 3 merged with 0 stays 3.
                    this.modelType_ = visitor.visitInt(this.modelType_ != 0, this.modelType_, other.modelType_ != 0, other.modelType_);
                    this.voiceType_ = visitor.visitInt(this.voiceType_ != 0, this.voiceType_, other.voiceType_ != 0, other.voiceType_);
                    this.appid_ = visitor.visitInt(this.appid_ != 0, this.appid_, other.appid_ != 0, other.appid_);
                    this.projectid_ = visitor.visitInt(this.projectid_ != 0, this.projectid_, other.projectid_ != 0, other.projectid_);
                    this.clientIp_ = visitor.visitString(!this.clientIp_.isEmpty(), this.clientIp_, !other.clientIp_.isEmpty(), other.clientIp_);
                    this.primaryLanguage_ = visitor.visitInt(this.primaryLanguage_ != 0, this.primaryLanguage_, other.primaryLanguage_ != 0, other.primaryLanguage_);
                    this.requestType_ = visitor.visitInt(this.requestType_ != 0, this.requestType_, other.requestType_ != 0, other.requestType_);
                    this.sampleRate_ = visitor.visitInt(this.sampleRate_ != 0, this.sampleRate_, other.sampleRate_ != 0, other.sampleRate_);
                    // Only the merge visitor gets the request back; other visitors get null.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return null;
                }
                case MERGE_FROM_STREAM: {
                    // The registry argument goes unused because every field here is a scalar or a
                    // string.
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Cases are matched by the full tag, so their order in the switch does
                            // not matter.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 17 is (2 << 3) | 1, field 2 as a fixed 64-bit value, read as
                                // an 8-byte little-endian double.
                                case 17:
                                    this.volume_ = input.readDouble();
                                    break;
                                // Tag 25 is (3 << 3) | 1, field 3 as a fixed 64-bit double.
                                case 25:
                                    this.speed_ = input.readDouble();
                                    break;
                                // Tag 34 is (4 << 3) | 2, a length-prefixed string that must be
                                // valid UTF-8.
                                case 34:
                                    this.taskId_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 40 is (5 << 3) | 0, a varint read as signed int32. Tags 48,
                                // 56, 64, 80, 88 and 96 follow the same pattern for fields 6, 7,
                                // 8, 10, 11 and 12.
                                case 40:
                                    this.modelType_ = input.readInt32();
                                    break;
                                case 48:
                                    this.voiceType_ = input.readInt32();
                                    break;
                                case 56:
                                    this.appid_ = input.readInt32();
                                    break;
                                case 64:
                                    this.projectid_ = input.readInt32();
                                    break;
                                // Tag 74 is (9 << 3) | 2, the client IP string; invalid UTF-8
                                // fails the parse.
                                case 74:
                                    this.clientIp_ = input.readStringRequireUtf8();
                                    break;
                                case 80:
                                    this.primaryLanguage_ = input.readInt32();
                                    break;
                                case 88:
                                    this.requestType_ = input.readInt32();
                                    break;
                                case 96:
                                    this.sampleRate_ = input.readInt32();
                                    break;
                                // Tag 10 is (1 << 3) | 2, the text string. It is listed last, but
                                // the switch matches it regardless of position.
                                case 10:
                                    this.text_ = input.readStringRequireUtf8();
                                    break;
                                // Unknown tags are skipped and lost. A known field sent with
                                // another wire type, such as volume as a varint with tag 16, is
                                // also skipped and not read.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read request rides out inside a RuntimeException through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become InvalidProtocolBufferException carrying the
                            // same message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The loop has ended normally; control reaches the final return of
                    // DEFAULT_INSTANCE.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation of the shared parser; the inner check stops a second
                    // parser being created by a racing thread.
                    if (PARSER == null) {
                        synchronized (TTsRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Private, so requests come only from the builder, a parse or NEW_MUTABLE_INSTANCE.
         */
        private TTsRequest() {
        }

        /**
         * Writes the fields in ascending field-number order from 1 to 12, leaving out empty
         * strings, zero doubles and zero ints. The skip conditions must match getSerializedSize
         * exactly.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.text_.isEmpty()) {
                output.writeString(1, getText());
            }
            double d = this.volume_;
            if (d != 0.0) {
                // Tag 0x11 is followed by 8 little-endian bytes, so a volume of 1.0 takes 9 bytes.
                output.writeDouble(2, d);
            }
            d = this.speed_;
            if (d != 0.0) {
                output.writeDouble(3, d);
            }
            if (!this.taskId_.isEmpty()) {
                output.writeString(4, getTaskId());
            }
            int i = this.modelType_;
            if (i != 0) {
                // Signed int32 varint. A negative model type is sign-extended to 10 bytes.
                output.writeInt32(5, i);
            }
            i = this.voiceType_;
            if (i != 0) {
                output.writeInt32(6, i);
            }
            i = this.appid_;
            if (i != 0) {
                output.writeInt32(7, i);
            }
            i = this.projectid_;
            if (i != 0) {
                output.writeInt32(8, i);
            }
            if (!this.clientIp_.isEmpty()) {
                // The client IP is written as a length-prefixed UTF-8 string with tag 0x4A.
                output.writeString(9, getClientIp());
            }
            i = this.primaryLanguage_;
            if (i != 0) {
                output.writeInt32(10, i);
            }
            i = this.requestType_;
            if (i != 0) {
                output.writeInt32(11, i);
            }
            i = this.sampleRate_;
            if (i != 0) {
                // Tag 96 followed by the varint. A sampleRate of 16000 makes 60 80 7D, since 16000
                // splits into the 7-bit groups 0x00 and 0x7D.
                output.writeInt32(12, i);
            }
        }

        public int getSerializedSize() {
            // A cached size is reused; -1 marks that nothing has been cached yet.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (!this.text_.isEmpty()) {
                // For example, text hi adds 1 + 1 + 2 = 4, a volume of 1.0 adds 9, and a voiceType
                // of 2 adds 2, for a total of 15.
                total = 0 + CodedOutputStream.computeStringSize(1, getText());
            }
            double d = this.volume_;
            if (d != 0.0) {
                total += CodedOutputStream.computeDoubleSize(2, d);
            }
            d = this.speed_;
            if (d != 0.0) {
                // Each present double always costs 9 bytes, 1 for the tag and 8 for the value,
                // whatever its magnitude.
                total += CodedOutputStream.computeDoubleSize(3, d);
            }
            if (!this.taskId_.isEmpty()) {
                total += CodedOutputStream.computeStringSize(4, getTaskId());
            }
            int i = this.modelType_;
            if (i != 0) {
                // computeInt32Size charges 10 bytes for any negative value, plus 1 for the tag.
                total += CodedOutputStream.computeInt32Size(5, i);
            }
            i = this.voiceType_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(6, i);
            }
            i = this.appid_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(7, i);
            }
            i = this.projectid_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(8, i);
            }
            if (!this.clientIp_.isEmpty()) {
                total += CodedOutputStream.computeStringSize(9, getClientIp());
            }
            i = this.primaryLanguage_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(10, i);
            }
            i = this.requestType_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(11, i);
            }
            i = this.sampleRate_;
            if (i != 0) {
                total += CodedOutputStream.computeInt32Size(12, i);
            }
            // Stores the total so that later calls skip the walk over all twelve fields.
            this.memoizedSerializedSize = total;
            return total;
        }

        public static TTsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Delegates to GeneratedMessageLite with the frozen default as prototype. Invalid
            // UTF-8 in any of the three strings fails the parse.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TTsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TTsRequest parseFrom(InputStream input) throws IOException {
            // Reads the stream to its end as one request.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsRequest parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length and then one request. It returns null if the stream ends
            // before the prefix.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsRequest parseFrom(CodedInputStream input) throws IOException {
            // Parses from the coded stream's current position until readTag reports the end.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from the default request, with empty strings and zero numbers.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TTsRequest prototype) {
            // Merges the prototype into a fresh builder. Fields left at zero or empty stay at the
            // defaults the builder already holds.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static TTsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TTsRequest> parser() {
            // Returns the parser created once in GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * The read-only view of a request, shared by the message and its Builder. Each string field
     * can be read as text or as UTF-8 bytes.
     */
    public interface TTsRequestOrBuilder extends MessageLiteOrBuilder {
        int getAppid();

        String getClientIp();

        ByteString getClientIpBytes();

        int getModelType();

        int getPrimaryLanguage();

        int getProjectid();

        int getRequestType();

        int getSampleRate();

        double getSpeed();

        String getTaskId();

        ByteString getTaskIdBytes();

        String getText();

        ByteString getTextBytes();

        int getVoiceType();

        double getVolume();
    }
}
