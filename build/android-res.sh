#!/usr/bin/env bash
# Unzips the AARs that Maven copied to target/aar/{main,test}, patches the res that aapt 1 rejects,
# and runs Debian's aapt on src/main/res with every AAR's res: R.java files and target/resources.ap_.
# Usage: android-res.sh <basedir> <target dir> <framework-res.apk> <extra packages, ':'-separated>
set -euo pipefail
base=$1; target=$2; framework=$3; extra=${4:-}
res_args=(-S "$base/src/main/res")
pkgs=()
for kind in main test; do
  [ -d "$target/aar/$kind" ] || continue
  for aar in "$target/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ "$kind" = main ] && [ -d "$dir/res" ]; then
      # aapt 1: format on android: attrs, <id/> tags, forward @id/ references
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [ "$kind" = main ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
[ -n "$extra" ] && pkgs+=("$extra")
mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
joined=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$joined"
